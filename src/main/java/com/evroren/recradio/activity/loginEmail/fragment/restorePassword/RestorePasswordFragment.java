/*
 * Hosts the password-restore screen as a collapsing-header page with a back button, no tabs and
 * one page, and passes the email that page submits to its own presenter, which sends the request.
 * The page finds this fragment through getParentFragment, so this fragment must stay that page's
 * parent or the email is dropped.
 */
package com.evroren.recradio.activity.loginEmail.fragment.restorePassword;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.loginEmail.fragment.restorePassword.page.RestorePasswordPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.miderio.viewpager.SimpleFragmentPagerAdapter;

public class RestorePasswordFragment extends BaseCollapsingFragment<RestorePasswordFragmentPresenter> implements RestorePasswordFragmentContract.View {
    public static RestorePasswordFragment newInstance() {
        return new RestorePasswordFragment();
    }

    @Override
    public RestorePasswordFragmentPresenter createPresenter() {
        return new RestorePasswordFragmentPresenter();
    }

    @Override
    protected void setupViewPager(SimpleFragmentPagerAdapter adapter) {
        // The page gets a null title because showTabs returns false, so no tab needs one.
        adapter.addFragment(RestorePasswordPageFragment.newInstance(), null);
    }

    @Override
    protected String getCollapsingTitle() {
        return getString(R.string.restorePassword);
    }

    @Override
    protected boolean hasHeaderBack() {
        return true;
    }

    @Override
    protected boolean showTabs() {
        return false;
    }

    @Override
    public void restore(String email) {
        presenter.restore(email);
    }
}
