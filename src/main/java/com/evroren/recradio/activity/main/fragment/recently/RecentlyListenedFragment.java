/*
 * Shows the recently listened screen as a collapsing page with a single pager entry and no tab
 * strip. The base class calls the overrides here to build the pager, title, header and top bar.
 * The presenter returned by createPresenter receives the search action and the back press.
 */
package com.evroren.recradio.activity.main.fragment.recently;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.recently.page.RecentlyListenedPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;

public class RecentlyListenedFragment extends BaseCollapsingFragment<RecentlyListenedFragmentPresenter> implements
        RecentlyListenedFragmentContract.View {

    public static RecentlyListenedFragment newInstance() {
        return new RecentlyListenedFragment();
    }

    @NonNull
    @Override
    public RecentlyListenedFragmentPresenter createPresenter() {
        return new RecentlyListenedFragmentPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void setupViewPager(SimpleFragmentPagerAdapter fragmentPagerAdapter) {
        // The only pager entry; passing true makes the page report hasTabsTopPadding as true.
        fragmentPagerAdapter.addFragment(RecentlyListenedPageFragment.newInstance(true), getString(R.string.recently_listened));
    }

    @Override
    protected String getCollapsingTitle() {
        return getString(R.string.recently_listened);
    }

    @Override
    protected boolean showTabs() {
        return false;
    }

    @Override
    protected boolean hasHeaderBack() {
        return true;
    }

    @Override
    protected View getTopActions(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Inflated with attachToRoot false, so the view is returned unattached; a click on the
        // search icon is forwarded to the presenter.
        View topActions = inflater.inflate(R.layout.include_search_actions, container, false);
        topActions.findViewById(R.id.search_icon).setOnClickListener((v) -> presenter.onSearchActionClicked());
        return topActions;
    }
}
