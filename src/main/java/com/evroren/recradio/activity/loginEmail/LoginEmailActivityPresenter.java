/*
 * Presenter for the login activity that exposes one tab, whose root is a LoginEmailFragment, and
 * turns every back press into a non-success close of the view.
 */
package com.evroren.recradio.activity.loginEmail;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.loginEmail.fragment.loginEmail.LoginEmailFragment;
import com.evroren.recradio.common.BaseActivity;

public class LoginEmailActivityPresenter extends LoginEmailActivityContract.Presenter {

    private static final int NUMBER_OF_TABS = 1;

    public LoginEmailActivityPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBackPressed() {
        executeBounded(view -> view.close(false));
    }

    /**
     * The index is ignored, so each call builds a new LoginEmailFragment instance whatever
     * position is asked for.
     */
    @Override
    public Fragment getRootFragment(int index) {
        return LoginEmailFragment.newInstance();
    }

    @Override
    public int getNumberOfTabs() {
        return NUMBER_OF_TABS;
    }

}
