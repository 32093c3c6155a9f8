/*
 * Hosts the splash flow as a BaseFragNavActivity whose tab count and root fragments come from
 * SplashActivityPresenter, and passes back presses on to that presenter. The transition hooks are
 * left empty. When the presenter calls openMainActivity, the activity starts MainActivity with the
 * same data URI and extras it was launched with. It then finishes, so it does not stay on the back
 * stack.
 */
package com.evroren.recradio.activity.splash;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.common.BaseFragNavActivity;

/**
 * The launcher. It shows the splash page once and hands over to the main screen, passing on the
 * link it was started with.
 */
public class SplashActivity extends BaseFragNavActivity<SplashActivityContract.Presenter>
        implements SplashActivityContract.View {

    @Override
    public SplashActivityContract.Presenter createPresenter() {
        return new SplashActivityPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_simple;
    }

    @Override
    public int getNumberOfTabs() {
        return presenter.getNumberOfTabs();
    }

    @NonNull
    @Override
    public Fragment getRootFragment(int index) {
        return presenter.getRootFragment(index);
    }

    @Override
    public void onFragmentTransaction() {
    }

    @Override
    public void overrideShowTransition() {
    }

    @Override
    public void overrideHideTransition() {
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Passes the launch link through; a launch without data passes null.
        intent.setData(getIntent().getData());
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
