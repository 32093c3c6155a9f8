/*
 * Shows one podcast's header above its track list, and forwards the follow, listen and back
 * presses to PodcastFragmentPresenter. The presenter calls back through the contract methods to
 * set the follow label, the listen label, the track count text and whether listen is enabled.
 * newInstance and getPodcast each make their own Gson, and each call of getPodcast decodes a new
 * Podcast object. So the presenter and the header never share one instance. The track sheet sends
 * its play and favourite taps back to the presenter, and login is handed to IntentHelper.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.util.ImageHelper;
import com.evroren.recradio.util.IntentHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.List;

/**
 * One podcast: the header with its cover, follow and listen buttons, over its tracks. The podcast
 * travels in the arguments as JSON.
 */
public class PodcastFragment extends BaseListFragment<PodcastFragmentPresenter> implements PodcastFragmentContract.View {

    private static final String EXTRA_PODCAST = "podcast";

    private TextView followButton;
    private TextView listenButton;
    private TextView tracksCount;

    public static PodcastFragment newInstance(@NonNull Podcast podcast) {
        Bundle args = new Bundle();
        // Kept as a string, the podcast can be rebuilt from the arguments whenever the fragment is
        // made again, as getPodcast does.
        args.putString(EXTRA_PODCAST, new Gson().toJson(podcast));
        PodcastFragment fragment = new PodcastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Podcast getPodcast() {
        // requireArguments throws when the fragment was built without arguments, so the fragment
        // must be made through newInstance.
        return new Gson().fromJson(requireArguments().getString(EXTRA_PODCAST), Podcast.class);
    }

    @Override
    public PodcastFragmentPresenter createPresenter() {
        // The presenter gets its own decoded copy, separate from the one the header reads in
        // onViewCreated.
        return new PodcastFragmentPresenter(this, getPodcast());
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_podcast;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Podcast podcast = getPodcast();
        ((TextView) view.findViewById(R.id.title)).setText(podcast.getName());
        ImageHelper.loadImage((SimpleDraweeView) view.findViewById(R.id.podcast_image), podcast.getCover());
        followButton = view.findViewById(R.id.follow_button);
        listenButton = view.findViewById(R.id.listen_button);
        tracksCount = view.findViewById(R.id.tracks_count);
        // The header height is set from the presenter's expanded height while the view is being
        // created, before it is first laid out.
        view.findViewById(R.id.header_container).getLayoutParams().height = presenter.getExpandedHeight();
        followButton.setOnClickListener(v -> presenter.onFollowButtonClicked());
        listenButton.setOnClickListener(v -> presenter.onListenButtonClicked());
        view.findViewById(R.id.header_back).setOnClickListener(v -> presenter.onHeaderBackClicked());
    }

    @Override
    public void setFollowing(boolean following) {
        // The label and the selected state both follow the flag: true shows unfollow with the
        // button selected, and false shows follow with it unselected.
        followButton.setText(following ? R.string.unfollow : R.string.follow);
        followButton.setSelected(following);
    }

    @Override
    public void setPlaying(@NonNull PodcastFragmentPresenter.PlayStatus playStatus) {
        // PLAYING shows the pause text and RETRIEVING a wait text. Any other status falls to the
        // default and shows listen.
        switch (playStatus) {
            case PLAYING:
                listenButton.setText(R.string.radio_bottom_sheet_pause);
                break;
            case RETRIEVING:
                listenButton.setText(R.string.please_wait);
                break;
            default:
                listenButton.setText(R.string.listen);
                break;
        }
    }

    @Override
    public void setTracksCountText(String text) {
        tracksCount.setText(text);
    }

    @Override
    public void setListenButtonEnabled(boolean enabled) {
        listenButton.setEnabled(enabled);
    }

    @Override
    public void showBottomSheet(@NonNull PodcastTrack track, @NonNull List<PodcastTrack> podcastTracks) {
        TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        dialog.track = track;
        // Each callback captures the track and the list it was opened with, so play uses the
        // tracks as they were when the sheet opened.
        dialog.setOnPlayClicked(() -> {
            presenter.onPlayButtonClicked(track, podcastTracks);
            return null;
        });
        dialog.setOnFavoriteClicked(() -> {
            presenter.onFavoriteClick(track);
            return null;
        });
        dialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }

    @Override
    public void openLoginActivity() {
        IntentHelper.openLoginActivity(requireActivity());
    }
}
