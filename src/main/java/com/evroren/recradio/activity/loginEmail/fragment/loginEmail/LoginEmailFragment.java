/*
 * Collapsing-header screen titled with the login string, with a back button and a single untabbed
 * page that holds the email form. It receives validated credentials from that page and passes them
 * to its presenter. It also relays the presenter's close result to the host activity.
 */
package com.evroren.recradio.activity.loginEmail.fragment.loginEmail;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.loginEmail.LoginEmailActivity;
import com.evroren.recradio.activity.loginEmail.fragment.loginEmail.page.LoginEmailPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.miderio.viewpager.SimpleFragmentPagerAdapter;

public class LoginEmailFragment extends BaseCollapsingFragment<LoginEmailFragmentPresenter>
        implements LoginEmailFragmentContract.View {

    public static LoginEmailFragment newInstance() {
        return new LoginEmailFragment();
    }

    @Override
    public LoginEmailFragmentPresenter createPresenter() {
        return new LoginEmailFragmentPresenter();
    }

    @Override
    protected boolean hasHeaderBack() {
        return true;
    }

    @Override
    protected void setupViewPager(SimpleFragmentPagerAdapter adapter) {
        // A null title is passed because tabs are hidden, so the single page needs no label.
        adapter.addFragment(LoginEmailPageFragment.newInstance(), null);
    }

    @Override
    protected boolean showTabs() {
        return false;
    }

    @Override
    protected String getCollapsingTitle() {
        return getString(R.string.login);
    }

    @Override
    public void login(String email, String password) {
        presenter.login(email, password);
    }

    /**
     * Casts the hosting activity to LoginEmailActivity, so this fragment must be hosted there;
     * close(true) sets the OK result, while false finishes without it.
     */
    @Override
    public void close(boolean success) {
        ((LoginEmailActivity) getActivity()).close(success);
    }

}
