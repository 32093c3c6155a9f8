/*
 * Declares the splash screen's presenter and view pair. The presenter supplies the tab count and
 * the root fragment for each tab, and handles back presses. The view can close itself or open the
 * main activity.
 */
package com.evroren.recradio.activity.splash;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.FragNavActivityView;

public interface SplashActivityContract {

    abstract class Presenter extends BaseActivityPresenter<SplashActivityContract.View> {
        public Presenter(BaseActivity activity) {
            super(activity);
        }

        public abstract int getNumberOfTabs();

        public abstract Fragment getRootFragment(int index);

        public abstract void onBackPressed();
    }

    interface View extends FragNavActivityView {
        void close();

        void openMainActivity();
    }
}
