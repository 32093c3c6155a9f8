/*
 * Shows the home screen's newsletter list under a collapsing app bar. The expanded height is the
 * banner height, and the collapsed height is a fixed dimension plus the status bar. onCreateView
 * gives the recycler a linear layout manager and then sizes the recycler, header container,
 * toolbar and app bar from these two heights. Opening a newsletter pushes a web fragment for it.
 */
package com.evroren.recradio.activity.main.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.web.WebFragment;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.newsletters.Newsletter;
import com.evroren.recradio.util.BannersHelper;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

public class HomeFragment extends BaseListFragment<HomeFragmentPresenter>
        implements HomeFragmentContract.View {
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.header_container)
    HeaderInterceptRelativeLayout headerContainer;
    @BindView(R.id.item_gallery_view_pager)
    View itemGalleryViewPager;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        setupRecycler();
        setupHeaderContainer();
        setupToolbar();
        setupAppBar();
        return view;
    }

    private void setupRecycler() {
        // The recycler is moved up by the expanded height with a negative top margin and padded
        // down by the same amount. With a 300 px banner the margin is -300 and the top padding
        // 300, so the view's top edge sits 300 px higher while its first item stays where it was.
        // The bottom padding covers both the navigation bar and the bottom bar.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), getExpandedHeight(),
                recyclerView.getPaddingRight(),
                BarsHeightHelper.getNavigationAndBottomBarsHeight(getActivity()));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView
                .getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, -getExpandedHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
        recyclerView.setLayoutParams(layoutParams);
    }

    private void setupHeaderContainer() {
        ViewGroup.LayoutParams layoutParams = headerContainer.getLayoutParams();
        // The header container takes the full expanded height, the same amount the recycler is
        // offset by.
        layoutParams.height = getExpandedHeight();
        headerContainer.setLayoutParams(layoutParams);
    }

    private void setupToolbar() {
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar takes the collapsed height, the height the app bar keeps once scrolled.
        layoutParams.height = getCollapsedHeight();
        toolbar.setLayoutParams(layoutParams);
    }

    private void setupAppBar() {
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        // The app bar starts at the expanded height, matching the header container.
        layoutParams.height = getExpandedHeight();
        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.requestLayout();
    }

    /**
     * Returns 0 when the fragment has no activity, and then the header, app bar and recycler
     * offsets are all 0.
     */
    private int getExpandedHeight() {
        FragmentActivity activity = getActivity();
        if (activity != null)
            return BannersHelper.getBannerHeight(activity);
        return 0;
    }

    /**
     * A 56 px dimension and a 24 px status bar give an 80 px toolbar. Without an activity the
     * result is 0.
     */
    private int getCollapsedHeight() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getResources().getDimensionPixelSize(R.dimen.home_collapsed_header_height)
                    + BarsHeightHelper.getStatusBarHeight(activity);
        }
        return 0;
    }

    @Override
    public void openNewsletterFragment(Newsletter newsletter) {
        // The web fragment is built from the chosen newsletter and pushed on top of this screen.
        pushFragment(WebFragment.newInstance(newsletter));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }
}
