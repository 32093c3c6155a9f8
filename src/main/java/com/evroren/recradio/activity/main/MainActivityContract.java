/*
 * Declares the two halves of the main screen. The Presenter, built with the hosting activity,
 * turns menu ids, intents and links into calls on the View, which switches tabs, opens the player
 * and opens link targets.
 */
package com.evroren.recradio.activity.main;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.FragNavActivityView;

/**
 * Main screen contract: five bottom tabs, the mini play button and the screens a link can open.
 */
public interface MainActivityContract {

    abstract class Presenter extends BaseActivityPresenter<MainActivityContract.View> {
        public Presenter(BaseActivity activity) {
            super(activity);
        }

        public abstract int getNumberOfTabs();

        public abstract Fragment getRootFragment(int index);

        public abstract void onNavigationBottomItemSelect(int itemId);

        /**
         * MainActivity calls onNewLink before onNewIntent when the intent carries data, and calls
         * onNewIntent for every intent.
         */
        public abstract void onNewIntent(@NonNull Intent intent);

        public abstract void onNewLink(@NonNull Uri uri);

        public abstract void onPlayButtonClicked();

        public abstract void setForceReplace(boolean forceReplace);
    }

    interface View extends FragNavActivityView {
        void selectTab(int index, boolean forceReplace);

        void showPlayer();

        void openMyRecord();

        void openLink(@NonNull String url);

        void openEvent(@NonNull String uri);

        void openNews(@NonNull String uri);

        /**
         * openPodcast and openStation accept null, and MainActivity then does nothing.
         */
        void openPodcast(@Nullable Podcast podcast);

        void openStation(@Nullable Station station);

        void setMyRecordMenuIcon(@NonNull MainActivityPresenter.MyRecordTabState state,
                                 @Nullable String period, @Nullable String avatar);
    }
}
