/*
 * Runs the e-mail login screen on a presenter: the base class obtains the presenter from
 * createPresenter, and both the single fragment shown in the activity_simple layout and the title
 * come from that presenter. Back presses go to the presenter instead of the default handling.
 * finishWithResult records a successful login before running the superclass's own back handling.
 */
package com.evroren.recradio.activity.email;

import androidx.fragment.app.Fragment;

import base.BasePresenterActivity;

import com.evroren.recradio.App;
import com.evroren.recradio.R;

import loginemail.LoginEmailActivityPresenter;
import loginemail.LoginEmailActivityPresenterImpl;
import loginemail.LoginEmailActivityView;

import presenter.BaseActivityPresenter;

import user.UserManager;

public class LoginEmailActivity extends BasePresenterActivity implements LoginEmailActivityView {

    @Override
    public final Fragment createFragment(int position) {
        // The cast is needed because createPresenter returns the general BaseActivityPresenter
        // type, while the fragment and title come from the login-specific interface.
        return ((LoginEmailActivityPresenter) presenter).getFragment();
    }

    @Override
    public final int getTitleResId() {
        return ((LoginEmailActivityPresenter) presenter).getTitleResId();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public final BaseActivityPresenter createPresenter() {
        return new LoginEmailActivityPresenterImpl(this);
    }

    @Override
    public final void applyForwardTransition() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public final void applyBackTransition() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void finishWithResult(boolean isSuccess) {
        // Only a successful login marks the user as logged in and sets RESULT_OK; on failure no
        // result is set here.
        if (isSuccess) {
            UserManager.INSTANCE.onLoggedIn(App.getAppContext());
            setResult(RESULT_OK);
        }
        // Calls the superclass handler directly, skipping this class's override that hands back
        // presses to the presenter.
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        ((LoginEmailActivityPresenter) presenter).onBackPressed();
    }

}
