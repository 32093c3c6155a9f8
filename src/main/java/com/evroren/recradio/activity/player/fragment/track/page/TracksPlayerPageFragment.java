/*
 * Shows one page of the track player pager: a square artwork image that shows the track thumbnail,
 * or the ad banner while an ad plays, in which case tapping it opens the ad. newInstance wraps the
 * track as a Parceler argument and onCreate unwraps it. The view listens to PlayHelper ad events
 * only between onCreateView and onDestroyView. Each event re-renders the image through updateUI,
 * which reads the current ad state itself.
 */
package com.evroren.recradio.activity.player.fragment.track.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.R;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerViewPagerHelper;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.util.CircleProgressBarHelper;
import com.evroren.recradio.util.ImageHelper;
import com.evroren.recradio.util.IntentHelper;

import java.util.Objects;

import org.parceler.Parcels;

public class TracksPlayerPageFragment extends Fragment {
    /**
     * Argument key shared by newInstance when writing and onCreate when reading the track.
     */
    private static final String EXTRA_TRACK = "track";
    @BindView(R.id.container)
    View container;
    @BindView(R.id.track_container)
    View trackContainer;
    @BindView(R.id.image)
    SimpleDraweeView image;
    private BaseTrackPlaylistUnit track;
    private Unbinder unbinder;
    /**
     * Banner URL last loaded into the image, kept so repeated ad events showing the same banner do
     * not reload it.
     */
    private String latestBannerUrl = "";
    /**
     * None of the three events carries data; each one re-renders from PlayHelper's current ad
     * state.
     */
    private final PlayHelper.AdListener adListener = new PlayHelper.AdListener() {
        @Override
        public void adStarted() {
            updateUI();
        }

        @Override
        public void adStateWasChanged() {
            updateUI();
        }

        @Override
        public void adFinished() {
            updateUI();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the track stays null.
        if (bundle != null) {
            track = Parcels.unwrap(bundle.getParcelable(EXTRA_TRACK));
        }
    }

    public static TracksPlayerPageFragment newInstance(BaseTrackPlaylistUnit track) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_TRACK, Parcels.wrap(track));

        TracksPlayerPageFragment sampleFragment = new TracksPlayerPageFragment();
        sampleFragment.setArguments(args);
        return sampleFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tracks_player_page,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        image.getHierarchy().setProgressBarImage(CircleProgressBarHelper.getDefault());
        setupTrackContainer();
        // The listener lives only as long as the bound views; onDestroyView removes it again.
        PlayHelper.getInstance().addAdListener(adListener);
        // The new image view starts empty, so the remembered URL is cleared before the first
        // render to keep it from matching a banner that was never loaded into this view.
        latestBannerUrl = "";
        updateUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before unbind clears the view fields, so a late ad event cannot
        // reach a null image.
        PlayHelper.getInstance().removeAdListener(adListener);
        unbinder.unbind();
    }

    private void updateUI() {
        AdState adState = PlayHelper.getInstance().getAdState();
        // No ad is playing: the thumbnail is shown, the remembered banner is forgotten and taps do
        // nothing.
        if (adState == null) {
            latestBannerUrl = "";
            ImageHelper.loadImage(image, track.getThumbnailUrl());
            image.setOnClickListener(null);
        } else {
            String url = adState.getBannerUrl();
            // The banner is reloaded only when its URL changes, but the click listener is always
            // replaced. For example, a state change that keeps URL "x" leaves the image alone and
            // only makes taps open the newer ad state.
            if (!Objects.equals(url, latestBannerUrl)) {
                ImageHelper.loadImage(image, url);
            }
            image.setOnClickListener(v -> IntentHelper.openAd(getActivity(), adState));
            latestBannerUrl = url;
        }
    }

    private void setupTrackContainer() {
        int width = TracksPlayerViewPagerHelper.getSizeInt();
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) trackContainer.
                getLayoutParams();
        // The width and height are set to the same pager size, so the container is square.
        margin.height = width;
        margin.width = width;
        // The top margin is the status bar height plus the player margin dimension, for example 72
        // + 32 = 104 px.
        int topMargin = BarsHeightHelper.getStatusBarHeight(getActivity()) +
                getResources().getDimensionPixelSize(R.dimen.margin_tracks_player);
        margin.setMargins(margin.leftMargin, topMargin, margin.rightMargin, margin.bottomMargin);
        trackContainer.setLayoutParams(margin);
    }

}
