package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.common.list.BaseListFragmentContract;
import com.evroren.recradio.common.list.BaseListFragmentPresenter;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;

import java.util.List;

public interface MyRecordFragmentContract {

    /**
     * Receives user actions from the View. onFavoriteClick and onDeleteClick come from the bottom
     * sheets the View opens.
     */
    abstract class Presenter
            extends BaseListFragmentPresenter<MyRecordFragmentContract.View> {

        public abstract void onProfileClick();

        public abstract void onAvatarImageClick();

        public abstract void onGoToPremiumClick();

        public abstract void onFavoriteClick(IFavoritablePlaylistUnit favoriteUnit);

        /**
         * Takes the broader BasePlaylistUnit, while the View passes track units.
         */
        public abstract void onDeleteClick(BasePlaylistUnit playlistUnit);

        /**
         * These two answer requestWriteExternalStoragePermission. The denied case is expected to
         * lead to showWriteExternalStorageSnackbar.
         */
        public abstract void onWriteExternalStorageGranted();

        public abstract void onWriteExternalStorageDenied();
    }

    /**
     * Navigation and sheet requests sent by the presenter. updateUser accepts null for no
     * signed-in user.
     */
    interface View extends BaseListFragmentContract.View {

        /**
         * index chooses the tab opened in the favorites screen.
         */
        void openFavoritesFragment(int index);

        void openRecentlyListenedFragment();

        void openRecordsFragment();

        void requestWriteExternalStoragePermission();

        void showWriteExternalStorageSnackbar();

        void openPremiumActivity();

        void openProfileFragment();

        void openLoginActivity();

        void updateUser(User user);

        void openStationBottomSheet(Station station);

        void openPodcastBottomSheet(Podcast podcast);

        void openTrackBottomSheet(BaseTrackPlaylistUnit playlistUnit, List<? extends BaseTrackPlaylistUnit> playlistUnits);

        void openPodcastFragment(Podcast podcast);

        void openPodcastsFragment(int podcastFavoritesTab);
    }
}
