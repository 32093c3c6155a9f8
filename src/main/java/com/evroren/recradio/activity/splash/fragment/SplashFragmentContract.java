/*
 * Declares an empty presenter and view pair for the splash fragment, adding nothing beyond the
 * base fragment presenter and view types.
 */
package com.evroren.recradio.activity.splash.fragment;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;

public interface SplashFragmentContract {

    abstract class Presenter
            extends BaseFragmentPresenter<SplashFragmentContract.View> {

        public Presenter() {
        }
    }

    interface View
            extends FragmentView {
    }
}
