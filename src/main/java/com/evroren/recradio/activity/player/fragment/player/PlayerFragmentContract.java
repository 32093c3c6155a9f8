/*
 * Declares the calls between the station player and its presenter, over the base fragment view and
 * presenter. The presenter pushes the station list, the pager position, the current track, the
 * clock state and the recording state to the view. It also asks the view to open sheets, screens
 * and the permission prompt. The view reports swipes, button taps and the permission answer.
 */
package com.evroren.recradio.activity.player.fragment.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.recycler.item.CurrentTrackItem;

import java.util.List;

/**
 * The station player: a pager over the stations of the playlist, the play button, the record
 * button, the clock and the menu sheet.
 */
public interface PlayerFragmentContract {

    interface View extends FragmentView {
        /**
         * position is the pager index of the shown station within stations.
         * PlayerFragmentPresenter sends 0 when the current station is not in the list.
         */
        void updateStations(@NonNull List<Station> stations, int position);

        /**
         * Moves the pager without reporting the move back as a user selection.
         */
        void setPlayStation(int position);

        void updateRippleAnimation();

        /**
         * The track inside the item may be null while the item still carries its station.
         */
        void setCurrentTrackItem(@Nullable CurrentTrackItem currentTrackItem);

        void setClockEnabled(boolean enabled);

        void setRecEnabled(boolean enabled);

        void setRecActive(boolean active);

        /**
         * PlayerFragmentPresenter sends the elapsed recording time as minutes and seconds, such as
         * "02:05".
         */
        void setRecTime(@NonNull String time);

        void showMoreBottomSheet(@NonNull Station station);

        void showClockBottomSheet(@NonNull Station station);

        void play(@NonNull Station station);

        void stop();

        void openAd(@NonNull AdState adState);

        void openChatActivity();

        void openHistoryActivity(@NonNull Station station);

        void requestWriteExternalStoragePermission();

        void showWriteExternalStorageSnackbar();

        void openLoginActivity();

        /**
         * PlayerFragmentPresenter asks for this when the playlist holds no stations or when a
         * non-station item starts playing.
         */
        void switchToTracksPlayer();

        boolean getFavoriteItem();
    }

    abstract class Presenter extends BaseFragmentPresenter<View> {
        public abstract void onStationSelected(@NonNull Station station, int position);

        public abstract void onPlayButtonClick();

        public abstract void onCloseClick();

        public abstract void onClockClick();

        public abstract void onMoreClick();

        public abstract void onRecClick();

        public abstract void onFavoriteClick();

        public abstract void onChannelHistoryClicked();

        public abstract void onWriteExternalStorageGranted();

        public abstract void onWriteExternalStorageDenied();

        /**
         * The presenter's play queues the station within its current station list in PlayHelper,
         * and its stop stops PlayHelper.
         */
        public abstract void play(@NonNull Station station);

        public abstract void stop();

        public abstract void streamSwitch();

        public abstract boolean isRipplePlaying();

        public abstract boolean getFavorite();
    }
}
