/*
 * Drives the splash screen with a single tab that holds a SplashFragment. The first time a view is
 * bound, it asks the view to open the main activity. A back press disposes the presenter's
 * subscriptions and closes the screen.
 */
package com.evroren.recradio.activity.splash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.splash.fragment.SplashFragment;
import com.evroren.recradio.common.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

public class SplashActivityPresenter extends SplashActivityContract.Presenter {
    private static final int NUMBER_OF_TABS = 1;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Cleared on the first bindView, so openMainActivity is requested once per presenter even if a
     * view is bound again later.
     */
    private boolean firstBind = true;

    public SplashActivityPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void bindView(@Nullable SplashActivityContract.View view) {
        super.bindView(view);
        if (firstBind) {
            firstBind = false;
            executeBounded(SplashActivityContract.View::openMainActivity);
        }
    }

    @Override
    public void onBackPressed() {
        compositeDisposable.dispose();
        executeBounded(SplashActivityContract.View::close);
    }

    @NonNull
    @Override
    public Fragment getRootFragment(int index) {
        // The index is ignored and each call builds a new fragment.
        return SplashFragment.newInstance();
    }

    @Override
    public int getNumberOfTabs() {
        return NUMBER_OF_TABS;
    }
}
