/*
 * Declares the two sides of the track player screen. The View receives the track list with the
 * playing position, seek bar and buffer state, time texts, and requests to open sheets, ads or
 * login. The Presenter receives user actions such as page selection, play and pause, repeat,
 * clock, favourite, shuffle, delete and seek gestures. The View maps a selected page index back to
 * a track through the Presenter's getTracks.
 */
package com.evroren.recradio.activity.player.fragment.track;

import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;

import java.util.List;

public interface TracksPlayerFragmentContract {
    interface View extends FragmentView {
        void updateTrackInfo(BaseTrackPlaylistUnit track);

        /**
         * playingPosition is an index into tracks and names the page to show as current.
         */
        void updateTracks(List<BaseTrackPlaylistUnit> tracks, int playingPosition);

        void setPlayTrack(int position);

        void setTracksPlayerTitleItem(TracksPlayerTitleItem item);

        void setBackgroundImage(BaseTrackPlaylistUnit playingTrack);

        void play(BaseTrackPlaylistUnit playingTrack);

        void pause();

        void setRepeatEnabled(boolean repeatEnabled);

        void setClockEnabled(boolean alarmEnabled);

        void showClockBottomSheet(BaseTrackPlaylistUnit track);

        void showInfoBottomSheet(PodcastTrack track);

        void showMoreBottomSheet(BaseTrackPlaylistUnit track);

        void setSeekProgress(int progress);

        /**
         * scaleX is applied as a horizontal scale on the buffer bar, so 1.0 is full width and 0.5
         * is half.
         */
        void setSeekBuffer(float scaleX);

        void setCurrentTimeText(String currentTimeText);

        void setLeftTimeText(String leftTimeText);

        void setSeekEnabled(boolean enabled);

        void showAdClickView(boolean visible);

        void openAd(AdState ad);

        void openLoginActivity();

        void setMaxSeekProgress(long maxProgress);

        void switchToStationPlayer();

        void closeFragment();

        /**
         * The action of the authorise error: it sends the user to log in.
         */
        void invokeOrAuthorise();
    }

    abstract class Presenter extends BaseFragmentPresenter<View> {
        public abstract void onTrackSelected(BaseTrackPlaylistUnit track);

        public abstract void onAdClicked();

        /**
         * seekProgress is the seek bar position at the moment playback is requested, on the same
         * scale as the seek bar.
         */
        public abstract void play(BaseTrackPlaylistUnit track, int seekProgress);

        public abstract void pause();

        public abstract void onCloseClick();

        public abstract void onRepeatClick();

        public abstract void onClockClick();

        public abstract void onInfoClick();

        public abstract void onDeleteRecord(Record record);

        public abstract void onFavoriteClick();

        public abstract void onMoreClick();

        /**
         * The callback type is nested inside the concrete presenter class, so this contract
         * depends on that implementation.
         */
        public abstract void onShuffleClick(TracksPlayerFragmentPresenter.onCallBackShuffle callBackShuffle);

        public abstract void onLeftTimeClick();

        public abstract void onRightTimeClick();

        /**
         * fromUser separates drags from progress set in code.
         */
        public abstract void seekProgressChanged(int progress, boolean fromUser);

        public abstract void seekStartTrackingTouch(int progress);

        public abstract void seekStopTrackingTouch(int progress);

        public abstract void onPlayButtonClicked();

        /**
         * The view indexes this list by pager position and checks its size first, so its order
         * must match the pager pages.
         */
        public abstract List<BaseTrackPlaylistUnit> getTracks();
    }
}
