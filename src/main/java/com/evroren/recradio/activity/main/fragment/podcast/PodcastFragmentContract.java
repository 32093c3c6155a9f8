/*
 * Pairs the podcast screen's presenter with its view. The presenter answers the follow, listen,
 * back, play and favourite actions, and supplies the collapsed and expanded header heights. The
 * presenter drives the view to show the follow state, the play status, the track count and whether
 * listen is enabled, and to open the track sheet or login.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.list.BaseListFragmentContract;
import com.evroren.recradio.common.list.BaseListFragmentPresenter;
import com.evroren.recradio.data.model.podcast.PodcastTrack;

import java.util.List;

/**
 * One podcast: its header with follow and listen buttons over the list of its tracks.
 */
public interface PodcastFragmentContract {

    abstract class Presenter extends BaseListFragmentPresenter<View> {
        public abstract int getCollapsedHeight();

        public abstract int getExpandedHeight();

        public abstract void onFavoriteClick(@NonNull PodcastTrack track);

        public abstract void onFollowButtonClicked();

        public abstract void onHeaderBackClicked();

        public abstract void onListenButtonClicked();

        /**
         * The list is passed on to playback together with the chosen track.
         */
        public abstract void onPlayButtonClicked(@NonNull PodcastTrack track, @NonNull List<PodcastTrack> podcastTracks);
    }

    interface View extends BaseListFragmentContract.View {
        void setFollowing(boolean following);

        void setPlaying(@NonNull PodcastFragmentPresenter.PlayStatus playStatus);

        void setTracksCountText(String text);

        void setListenButtonEnabled(boolean enabled);

        void showBottomSheet(@NonNull PodcastTrack track, @NonNull List<PodcastTrack> podcastTracks);

        void openLoginActivity();
    }
}
