/*
 * Pairs the email login activity's view and presenter: the view can close with a success flag, and
 * the presenter supplies the fragment-navigation tabs and decides what a back press does.
 */
package com.evroren.recradio.activity.loginEmail;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.FragNavActivityView;

public interface LoginEmailActivityContract {

    interface View extends FragNavActivityView {

        void close(boolean success);

    }

    abstract class Presenter extends BaseActivityPresenter<LoginEmailActivityContract.View> {

        public Presenter(BaseActivity activity) {
            super(activity);
        }

        public abstract Fragment getRootFragment(int index);

        public abstract int getNumberOfTabs();

        public abstract void onBackPressed();

    }

}
