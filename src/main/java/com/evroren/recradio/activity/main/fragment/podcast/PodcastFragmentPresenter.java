/*
 * Presenter for one podcast's screen: it keeps the podcast's track list in sync with stored data,
 * shows each track as a list item, and drives the follow, favourite and listen controls. The
 * constructor observes stored tracks through a ViewModel, and the first bind fetches tracks from
 * the network. The fetched list is only written back through the ViewModel's replace, so it
 * reaches the screen through the same observer, which rebuilds every item in applyPodcastTracks.
 * Follow and favourite actions need an authorised session; without one they show an error whose
 * action opens login. The favourite and PlayHelper listeners are registered in onCreateView and
 * removed in onDestroyView, and the playback state they record is combined with the current item
 * to set the listen button.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerInfoSheetDialog;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastResponse;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.podcasts.PodcastLog;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitPodcastsDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.track.PodcastTrackViewModel;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.data.WhiteSpaceData;
import com.evroren.recradio.recycler.item.WhiteSpaceItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.podcast.PodcastTrackItem;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PodcastFragmentPresenter extends PodcastFragmentContract.Presenter
{
    /**
     * Static list shared by all instances and read in podcastTracksChanged to decide which tracks
     * get the "new" mark; while it is empty, no track is marked new.
     */
    public static final ArrayList<PodcastLog> podcastLogTime = new ArrayList<>();
    @NonNull
    private final Fragment fragment;
    @NonNull
    private final Podcast podcast;
    @NonNull
    private final PodcastTrackViewModel podcastTrackViewModel;
    @NonNull
    List<PodcastTrack> podcastTracks = new ArrayList<>();
    /**
     * Last state reported by PlayHelper, whichever item it was playing; getPlayingStatus filters
     * it for this podcast.
     */
    private PlayStatus playStatus = PlayStatus.STOPPED;

    /**
     * Reads this presenter's podcast on every change, since the listener does not check which unit
     * changed.
     */
    private final IFavoritablePlaylistUnit.FavoriteChangeListener favoriteChangeListener = new IFavoritablePlaylistUnit.FavoriteChangeListener()
    {
        @Override
        public void changed()
        {
            executeBounded(view -> view.setFollowing(podcast.isFavorite()));
        }
    };

    public PodcastFragmentPresenter(@NonNull Fragment fragment, @NonNull Podcast podcast)
    {
        this.fragment = fragment;
        this.podcast = podcast;
        // The ViewModel is scoped to the fragment, and the observer uses the fragment as lifecycle
        // owner; it delivers the stored tracks and each later replacement.
        podcastTrackViewModel = new ViewModelProvider(fragment).get(PodcastTrackViewModel.class);
        podcastTrackViewModel.get(podcast.getId()).observe(fragment, this::applyPodcastTracks);
    }

    @Override
    public void bindViewAfterTransaction(boolean firstTimeCreated)
    {
        super.bindViewAfterTransaction(firstTimeCreated);
        // Only the first bind loads the tracks remotely. A return from the back stack shows the
        // stored ones.
        if (firstTimeCreated)
            loadPodcastTracksRemote();
    }

    @Override
    public int getCollapsedHeight()
    {
        // Header height in pixels when collapsed: the dimension resource plus the status bar
        // height.
        return App.getContext().getResources().getDimensionPixelSize(R.dimen.podcast_collapsed_header_height) + BarsHeightHelper.getStatusBarHeight(App.getContext());
    }

    @Override
    public int getExpandedHeight()
    {
        // Also used as the height of the leading blank item in the list, so the first track starts
        // below the expanded header.
        return App.getContext().getResources().getDimensionPixelSize(R.dimen.podcast_header_height) + BarsHeightHelper.getStatusBarHeight(App.getContext());
    }

    @Override
    public void onCreateView()
    {
        super.onCreateView();
        updateTracksCount();
        Podcast.addFavoriteChangeListener(favoriteChangeListener);
        PlayHelper.getInstance().addListener(playHelperListener);
        // Sets the follow button from the current favourite state before any change event arrives.
        executeBounded(this::applyFollowingState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        Podcast.removeFavoriteChangeListener(favoriteChangeListener);
        PlayHelper.getInstance().removeListener(playHelperListener);
    }

    @Override
    public void onFavoriteClick(@NonNull PodcastTrack track)
    {
        // Without a session the track's favourite state is left unchanged and the login prompt is
        // shown instead.
        if (!SessionService.isAuthorized())
            executeBounded(this::showFavoriteAuthoriseDialog);
        else
        {
            if (track.isFavorite())
                track.setFavoriteWithMetrica(track, false);
            else
            {
                track.setFavoriteWithMetrica(track, true);
                // A confirmation message is shown only when adding, not when removing.
                showCustomMessage(track.getAddText(App.getContext()));
            }
        }
    }

    @Override
    public void onFollowButtonClicked()
    {
        if (!SessionService.isAuthorized())
            executeBounded(this::showFollowAuthoriseDialog);
        else
        {
            // The old state is read first so that the message decision refers to the state before
            // the toggle.
            final boolean podcastFavorite = podcast.isFavorite();
            podcast.setFavoriteWithMetrica(podcast, !podcastFavorite);
            if (!podcastFavorite)
                showCustomMessage(podcast.getAddText(App.getContext()));
        }
    }

    @Override
    public void onHeaderBackClicked()
    {
        executeBounded(PodcastFragmentContract.View::activityOnBackPressed);
    }

    @Override
    public void onListenButtonClicked()
    {
        // With no tracks nothing happens; applyTracksCount also disables the button in this case.
        if (podcastTracks.isEmpty())
            return;
        if (isPodcastPlaying())
            PlayHelper.getInstance().pause();
        else
            PlayHelper.getInstance().play(podcastTracks.get(0), podcastTracks, true, null, false, false);
    }

    @Override
    public void onPlayButtonClicked(@NonNull PodcastTrack track, @NonNull List<PodcastTrack> podcastTracks)
    {
        // Toggles one track: pauses it if it is the playing one, otherwise plays it within the
        // given list.
        if (PlayHelper.getInstance().isPlaying(track))
            PlayHelper.getInstance().pause();
        else
            PlayHelper.getInstance().play(track, podcastTracks);
    }

    /**
     * Example: if the listener recorded PLAYING for a track from another podcast, isPodcastPlaying
     * is false and STOPPED is returned; RETRIEVING and STOPPED pass through unchanged.
     */
    private PlayStatus getPlayingStatus()
    {
        if (isPodcastPlaying())
            return PlayStatus.PLAYING;
        if (playStatus == PlayStatus.PLAYING)
            return PlayStatus.STOPPED;
        else return playStatus;
    }

    /**
     * True only while PlayHelper is playing and its current item is a PodcastTrack whose id
     * matches one of this podcast's tracks.
     */
    private boolean isPodcastPlaying()
    {
        if (!PlayHelper.getInstance().isPlaying())
            return false;
        final BasePlaylistUnit currentItem = PlayHelper.getInstance().getCurrentItem();
        if (currentItem instanceof PodcastTrack)
        {
            final PodcastTrack article = (PodcastTrack) currentItem;
            for (PodcastTrack podcastTrack : podcastTracks)
                if (podcastTrack.id == article.id)
                    return true;
        }
        return false;
    }

    /**
     * Success callback of the Rx subscription; it hands the tracks to storage, not to the view.
     */
    private void handlePodcastResponse(PodcastResponse podcastResponse) throws Exception
    {
        podcastTracksLoaded(podcastResponse.getPodcastResult().getTracks());
    }

    private void applyFollowingState(PodcastFragmentContract.View view)
    {
        view.setFollowing(podcast.isFavorite());
    }

    private void applyPodcastTracks(List<PodcastTrack> updatedTracks)
    {
        // A null list from the observer becomes an empty list, so later size and get calls stay
        // valid.
        podcastTracks = (updatedTracks == null) ? new ArrayList<>() : updatedTracks;
        podcastTracksChanged();
    }

    private void applyPlayingState(PodcastFragmentContract.View view)
    {
        view.setPlaying(getPlayingStatus());
    }

    private void applyTracksCount(PodcastFragmentContract.View view)
    {
        view.setTracksCountText(StringUtils.getPodcastTracksCountString(podcastTracks.size()));
        // Listen is enabled only when at least one track exists.
        view.setListenButtonEnabled(podcastTracks.size() > 0);
    }

    /**
     * Used as the error action for the follow prompt.
     */
    private void openLoginForFollow(View view)
    {
        executeBounded(PodcastFragmentContract.View::openLoginActivity);
    }

    /**
     * Used as the error action for the favourite prompt.
     */
    private void openLoginForFavorite(View view)
    {
        executeBounded(PodcastFragmentContract.View::openLoginActivity);
    }

    private void showFollowAuthoriseDialog(PodcastFragmentContract.View view)
    {
        showError(App.getContext().getString(R.string.authorise_description),
                App.getContext().getString(R.string.authorise_action), this::openLoginForFollow);
    }

    private void showFavoriteAuthoriseDialog(PodcastFragmentContract.View view)
    {
        showError(App.getContext().getString(R.string.authorise_description),
                App.getContext().getString(R.string.authorise_action), this::openLoginForFavorite);
    }

    /**
     * The request runs on the IO scheduler and is held in compositeDisposable; its result only
     * updates storage.
     */
    private void loadPodcastTracksRemote()
    {
        // Success and error callbacks of the request, delivered on the main thread
        compositeDisposable.add(RetrofitPodcastsDataSource.getInstance()
                .getPodcast(podcast.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePodcastResponse, this::showError));
    }

    private void podcastTracksLoaded(@NonNull List<PodcastTrack> list)
    {
        // Replacing the stored tracks for this podcast id triggers the observer set in the
        // constructor, which redraws the list.
        podcastTrackViewModel.replace(list, podcast.getId());
    }

    private void podcastTracksChanged()
    {
        // Untyped list because it mixes the leading blank item with track items.
        final List items = new ArrayList<>();
        items.add(new WhiteSpaceItem(new WhiteSpaceData(getExpandedHeight(), 0)));
        boolean isNew;
        for (PodcastTrack podcastTrack : podcastTracks)
        {
            // A track is new only when the log list is non-empty, the podcast is followed, and no
            // log's pid equals the track id. Example: logs with pids 5 and 7 on a followed podcast
            // mark track 9 new but not track 5; on an unfollowed podcast no track is new.
            isNew = podcastLogTime.size() != 0;
            if (podcast.isFavorite())
            {
                for (PodcastLog log : podcastLogTime)
                    if (log.getPid() == podcastTrack.getId())
                    {
                        isNew = false;
                        break;
                    }
            }
            else
                isNew = false;
            items.add(new PodcastTrackItem(podcastTrack,
                    new BasePlaylistUnitItem.Listener()
                    {
                        @Override
                        public void click(@NonNull BasePlaylistUnitItem podcastTrackBasePlaylistUnitItem)
                        {
                            // Plays the clicked track with the current list as playlist, then
                            // clears its "new" flag in storage.
                            PlayHelper.getInstance().play(podcastTrack, podcastTracks);
                            podcastTrackViewModel.removeNewPodcastTrackFlag(podcastTrack.id);
                        }

                        @Override
                        public void longClick(@NonNull BasePlaylistUnitItem podcastTrackBasePlaylistUnitItem)
                        {

                        }
                    },
                    item -> openTrackMenu(podcastTrack, item),
                    isNew,
                    podcastTrack.isFavorite(),
                    item -> openTrackMenu(podcastTrack, item)));
        }
        // The count text and listen button are refreshed with each rebuilt list.
        updateTracksCount();
        executeBounded(view -> setTrackItems(items, view));
    }

    private void updateTracksCount()
    {
        executeBounded(this::applyTracksCount);
        updateListenButton();
    }

    private void updateListenButton()
    {
        executeBounded(this::applyPlayingState);
    }

    private void showTrackInfoSheetDialog(PodcastTrack track)
    {
        new TracksPlayerInfoSheetDialog(track).show(fragment.getFragmentManager(), "TrackPlayerInfoSheetDialog");
    }

    private void showBottomSheet(PodcastTrack track, PodcastFragmentContract.View root)
    {
        root.showBottomSheet(track, podcastTracks);
    }

    private void openTrackMenu(PodcastTrack track, PodcastTrackItem item)
    {
        executeBounded(view -> showBottomSheet(track, view));
    }

    private static void setTrackItems(List items, PodcastFragmentContract.View view)
    {
        view.itemsChanged(items);
    }

    /**
     * State passed to the view for the listen button.
     */
    public enum PlayStatus
    {
        PLAYING, STOPPED, RETRIEVING
    }

    /**
     * Each callback records the new state and refreshes the listen button; the recorded state
     * covers any playing item, not only this podcast's tracks.
     */
    final PlayHelper.Listener playHelperListener = new PlayHelper.Listener()
    {
        @Override
        public void pause(boolean ad)
        {
            playStatus = PlayStatus.STOPPED;
            updateListenButton();
        }

        @Override
        public void play(@NonNull BasePlaylistUnit unit, boolean ad)
        {
            playStatus = PlayStatus.PLAYING;
            updateListenButton();
        }

        @Override
        public void retrieving()
        {
            playStatus = PlayStatus.RETRIEVING;
            updateListenButton();
        }

        @Override
        public void stop(boolean ad)
        {
            playStatus = PlayStatus.STOPPED;
            updateListenButton();
        }

    };

}
