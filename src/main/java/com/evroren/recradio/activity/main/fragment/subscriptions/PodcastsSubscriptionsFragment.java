/*
 * Podcast subscriptions screen built on the collapsing-header base fragment. The base class calls
 * setupViewPager, getCollapsingTitle, getTopActions, showTabs and hasHeaderBack to assemble a
 * screen with a single subscriptions page, a title, a search icon and a back button. A tap on the
 * search icon is forwarded to the presenter.
 */
package com.evroren.recradio.activity.main.fragment.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;

public class PodcastsSubscriptionsFragment extends BaseCollapsingFragment<PodcastsSubscriptionsFragmentPresenter> implements PodcastsSubscriptionsFragmentContract.View {

    public static PodcastsSubscriptionsFragment newInstance() {
        PodcastsSubscriptionsFragment fragment = new PodcastsSubscriptionsFragment();

        return fragment;
    }

    @Override
    public PodcastsSubscriptionsFragmentPresenter createPresenter() {
        return new PodcastsSubscriptionsFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates entirely to the base class, which builds the layout from the hooks below.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setupViewPager(SimpleFragmentPagerAdapter sectionsPagerAdapter) {
        // Only this one page is added. The four flags are passed to PodcastsPageFragment as they
        // are.
        sectionsPagerAdapter.addFragment(PodcastsPageFragment.newInstance(false, true, true, false), getString(R.string.subscriptions));
    }

    @Override
    protected String getCollapsingTitle() {
        return getString(R.string.podcast_subscriptions);
    }

    @Override
    protected View getTopActions(LayoutInflater inflater, ViewGroup container) {
        View searchLayout = inflater.inflate(R.layout.include_search_actions, container, false);
        // Taps on the search icon go to the presenter's onSearchActionClicked.
        searchLayout.findViewById(R.id.search_icon).setOnClickListener(view -> presenter.onSearchActionClicked());
        return searchLayout;
    }

    @Override
    protected boolean showTabs() {
        // Tabs are turned off because the pager holds only one page.
        return false;
    }

    @Override
    protected boolean hasHeaderBack() {
        return true;
    }
}
