/*
 * Sets up the search screen on the shared collapsing-header fragment. It puts one search page in
 * the pager, hides the tabs, shows a back arrow in the header and uses the search string as the
 * collapsing title. A search action view is inflated into the top-actions slot, and a click on its
 * icon is passed to the presenter.
 */
package com.evroren.recradio.activity.main.fragment.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;

public class SearchFragment extends BaseCollapsingFragment<SearchFragmentPresenter> implements SearchFragmentContract.View {

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @NonNull
    @Override
    public SearchFragmentPresenter createPresenter() {
        return new SearchFragmentPresenter();
    }

    @Override
    protected void setupViewPager(SimpleFragmentPagerAdapter adapter) {
        adapter.addFragment(SearchPageFragment.newInstance(), null);
    }

    @Override
    protected String getCollapsingTitle() {
        return getString(R.string.search);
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
    protected View getTopActions(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the view comes back unattached and the base class
        // decides where to place it.
        View topActions = inflater.inflate(R.layout.include_search_actions, container, false);
        topActions.findViewById(R.id.search_icon).setOnClickListener(v -> presenter.onSearchActionClicked());
        return topActions;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment never reports the back press as consumed.
        return false;
    }

    @Override
    public void activityOnBackPressed() {
        super.activityOnBackPressed();
    }
}
