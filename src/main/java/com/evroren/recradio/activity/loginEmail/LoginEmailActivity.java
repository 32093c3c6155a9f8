/*
 * Hosts the email login flow as a one-tab fragment-navigation screen whose presenter supplies the
 * tab count and the root fragment. A back press goes to the presenter, which answers with
 * close(false). A successful login reaches close(true) through the inner fragment. In that case
 * RESULT_OK is set before finishing, so the caller sees OK only on success and the default
 * canceled result otherwise.
 */
package com.evroren.recradio.activity.loginEmail;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.R;
import com.evroren.recradio.common.BaseFragNavActivity;
import com.evroren.recradio.common.BaseFragment;

public class LoginEmailActivity extends BaseFragNavActivity<LoginEmailActivityContract.Presenter>
        implements LoginEmailActivityContract.View {

    public static final int REQUEST_CODE_EMAIL_ACTIVITY = 222;

    public static Intent getOpenIntent(Activity activity) {
        return new Intent(activity, LoginEmailActivity.class);
    }

    @Override
    public LoginEmailActivityContract.Presenter createPresenter() {
        return new LoginEmailActivityPresenter(this);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    protected void overrideShowTransition() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    protected void overrideHideTransition() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public int getNumberOfTabs() {
        return presenter.getNumberOfTabs();
    }

    @Override
    public Fragment getRootFragment(int position) {
        return presenter.getRootFragment(position);
    }

    @Override
    public void onFragmentTransaction(BaseFragment fragment) {

    }

    /**
     * Finishes through super.onBackPressed rather than this.onBackPressed, because this class
     * hands back presses to the presenter, which would call close again and loop.
     */
    @Override
    public void close(boolean success) {
        if (success) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_simple;
    }

}
