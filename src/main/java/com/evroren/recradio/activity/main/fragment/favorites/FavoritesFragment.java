/*
 * Builds the collapsing favourites screen on top of BaseCollapsingFragment. setupViewPager fills
 * the pager with three pages in a fixed order, and onViewCreated then jumps to the page index
 * given to newInstance. The remaining hooks supply the title, a search action, tabs and a header
 * back button. The presenter adds nothing of its own, so search clicks go to the base presenter's
 * onSearchActionClicked.
 */
package com.evroren.recradio.activity.main.fragment.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;

/**
 * The favourites: pages of stations, tracks and podcast tracks. The index of My Record's
 * section (0 channels, 1 tracks, 2 releases) is the page shown first.
 */
public class FavoritesFragment extends BaseCollapsingFragment<BaseCollapsingFragmentPresenter<BaseCollapsingFragmentContract.View>> {

    private static final String EXTRA_INDEX = "index";

    /**
     * The index goes into the arguments rather than a field, so it is still there when the
     * fragment is recreated.
     */
    public static FavoritesFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_INDEX, index);
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseCollapsingFragmentPresenter<BaseCollapsingFragmentContract.View> createPresenter() {
        // The class body is empty: this only makes a concrete instance of the base presenter.
        return new BaseCollapsingFragmentPresenter<BaseCollapsingFragmentContract.View>() {
        };
    }

    @Override
    protected void setupViewPager(SimpleFragmentPagerAdapter adapter) {
        // The order here gives the index its meaning. Example: index 1 opens favourite type 0
        // (tracks), and index 2 opens type 1 (podcast tracks).
        adapter.addFragment(RadiosPageFragment.newInstance(), getString(R.string.favorites_channels));
        adapter.addFragment(FavoritesPageFragment.newInstance(0), getString(R.string.favorites_tracks));
        adapter.addFragment(FavoritesPageFragment.newInstance(1), getString(R.string.favorites_podcasts));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on first creation, so a recreated screen is not pushed back to the starting
        // page.
        if (savedInstanceState == null) {
            ViewPager viewPager = view.findViewById(R.id.view_pager);
            // Passing false skips the smooth scroll. Example: index 2 shows the podcasts page
            // directly instead of animating past the other two.
            viewPager.setCurrentItem(requireArguments().getInt(EXTRA_INDEX), false);
        }
    }

    @Override
    protected String getCollapsingTitle() {
        return getString(R.string.favorites);
    }

    @Override
    protected View getTopActions(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Inflated without attaching, because the base class places the returned view.
        View searchLayout = inflater.inflate(R.layout.include_search_actions, container, false);
        searchLayout.findViewById(R.id.search_icon).setOnClickListener(view -> presenter.onSearchActionClicked());
        return searchLayout;
    }

    @Override
    protected boolean showTabs() {
        return true;
    }

    @Override
    protected boolean hasHeaderBack() {
        return true;
    }
}
