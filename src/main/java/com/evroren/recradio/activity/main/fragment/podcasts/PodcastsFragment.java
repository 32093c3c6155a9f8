/*
 * Hosts two PodcastsPageFragment pages in the tab pager of the collapsing base layout. The top bar
 * has a search action and no back button. Counts arrive through updateTabsTitles and
 * updateTabsSubscriptionTitle, which rewrite the tab text. A reselected tab is relayed to the
 * PodcastsActionsListener, if one is set, and the tab's position picks which callback runs. The
 * presenter is an empty anonymous subclass of the base collapsing presenter, so this screen adds
 * no presenter logic of its own.
 */
package com.evroren.recradio.activity.main.fragment.podcasts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * Root of the music tab: all podcasts and the followed ones, each on a page of its own. The tab
 * titles carry the counts of new podcasts and new tracks; tapping the selected tab again goes to
 * the first new podcast of the page.
 */
public class PodcastsFragment extends BaseCollapsingFragment<BaseCollapsingFragmentPresenter<BaseCollapsingFragmentContract.View>> {

    /**
     * These indices must match the order of the addFragment calls in setupViewPager.
     */
    private static final int TAB_ALL = 0;
    private static final int TAB_SUBSCRIPTIONS = 1;

    @Nullable
    private PodcastsActionsListener podcastsActionsListener;

    public static PodcastsFragment newInstance() {
        return new PodcastsFragment();
    }

    @Override
    public BaseCollapsingFragmentPresenter<BaseCollapsingFragmentContract.View> createPresenter() {
        return new BaseCollapsingFragmentPresenter<BaseCollapsingFragmentContract.View>() {
        };
    }

    @Override
    protected void setupViewPager(SimpleFragmentPagerAdapter adapter) {
        // The two pages differ only in the second and third flags: the all page passes false,
        // false and the subscriptions page passes true, true.
        adapter.addFragment(PodcastsPageFragment.newInstance(true, false, false, true), getString(R.string.all));
        adapter.addFragment(PodcastsPageFragment.newInstance(true, true, true, true), getString(R.string.subscriptions));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselect that comes before a listener has been set does nothing.
                if (podcastsActionsListener == null) {
                    return;
                }
                // Any position other than TAB_ALL counts as subscriptions, which holds because
                // there are just two tabs.
                if (tab.getPosition() == TAB_ALL) {
                    podcastsActionsListener.onAllPodcastsBadgeClicked();
                } else {
                    podcastsActionsListener.onSubscriptionsPodcastBadgeClicked();
                }
            }
        });
    }

    @Override
    protected String getCollapsingTitle() {
        return getString(R.string.podcasts);
    }

    @Override
    protected View getTopActions(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View searchLayout = inflater.inflate(R.layout.include_search_actions, container, false);
        // The search tap goes to the collapsing presenter rather than being handled here.
        searchLayout.findViewById(R.id.search_icon).setOnClickListener(view -> presenter.onSearchActionClicked());
        return searchLayout;
    }

    @Override
    protected boolean showTabs() {
        return true;
    }

    @Override
    protected boolean hasHeaderBack() {
        return false;
    }

    public void setPodcastsActionsListener(@Nullable PodcastsActionsListener podcastsActionsListener) {
        this.podcastsActionsListener = podcastsActionsListener;
    }

    /**
     * Rewrites only the all tab. The subscriptions tab is set through updateTabsSubscriptionTitle.
     */
    public void updateTabsTitles(Long podcastsCount) {
        setTabTitle(TAB_ALL, R.string.all, podcastsCount);
    }

    public void updateTabsSubscriptionTitle(Long newPodcastsCount) {
        setTabTitle(TAB_SUBSCRIPTIONS, R.string.subscriptions, newPodcastsCount);
    }

    /**
     * A count above zero follows the title.
     */
    private void setTabTitle(int position, int title, Long count) {
        // Counts can arrive while there is no view. getTabLayout calls requireView, which would
        // throw, so the count is dropped instead.
        if (getView() == null) {
            return;
        }
        TabLayout.Tab tab = getTabLayout().getTabAt(position);
        if (tab != null) {
            // Example: a title of All with a count of 3 becomes "All 3". A count that is null, 0
            // or negative leaves the plain title.
            tab.setText(count != null && count > 0 ? getString(title) + " " + count : getString(title));
        }
    }

    /**
     * The tab layout is looked up on each call rather than stored, so it always comes from the
     * current view.
     */
    private TabLayout getTabLayout() {
        return requireView().findViewById(R.id.tab_layout);
    }

    /**
     * What the page shown gets when the badge of its tab is tapped.
     */
    public interface PodcastsActionsListener {
        void onAllPodcastsBadgeClicked();

        void onSubscriptionsPodcastBadgeClicked();
    }
}
