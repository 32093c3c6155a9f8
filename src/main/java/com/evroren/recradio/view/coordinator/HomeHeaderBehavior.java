/*
 * Gives the show/hide header behavior it extends the sizes and views for a header that collapses
 * to a fixed dimension. It also links the header's layout to any AppBarLayout sibling in the
 * CoordinatorLayout.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.R;
import com.evroren.recradio.util.BannersHelper;
import com.evroren.recradio.util.BarsHeightHelper;

public class HomeHeaderBehavior extends ShowHideHeaderBehavior {

    public HomeHeaderBehavior() {
    }

    public HomeHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getExpandedHeight(CoordinatorLayout parent, View child) {
        // The status bar height is taken off the banner height, so a 600px banner with a 72px
        // status bar gives an expanded height of 528px.
        return BannersHelper.getBannerHeight(child.getContext())
                - BarsHeightHelper.getStatusBarHeight(child.getContext());
    }

    @Override
    protected int getCollapsedHeight(CoordinatorLayout parent, View child) {
        // getDimensionPixelSize rounds the resource dimension to whole pixels for the current
        // screen density.
        return parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_collapsed_header_height);
    }

    @Override
    protected float getSwitchAlpha() {
        return 1.0f;
    }

    @Override
    protected View getHideView(CoordinatorLayout parent, View child) {
        // The view with id hide_container is looked up inside the header on every call, so it must
        // exist in the child's layout for the behavior to get a hide view.
        return child.findViewById(R.id.hide_container);
    }

    @Override
    protected View getShowView(CoordinatorLayout parent, View child) {
        // No separate view is supplied for this role.
        return null;
    }

    @Override
    protected View getTopTranslate(CoordinatorLayout parent, View child) {
        return null;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull View child, @NonNull View dependency) {
        // Returning true for an AppBarLayout makes CoordinatorLayout lay this child out after the
        // app bar and report the bar's changes to this behavior.
        return dependency instanceof AppBarLayout;
    }
}
