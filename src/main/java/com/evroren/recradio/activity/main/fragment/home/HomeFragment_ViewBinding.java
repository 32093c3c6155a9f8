/*
 * Binds the home fragment's five extra views after the superclass binds the shared list views.
 * unbind clears those five before calling the superclass unbind. Its own target reference lets it
 * detect a second unbind.
 */
package com.evroren.recradio.activity.main.fragment.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.R;
import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

public class HomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        super(target, source);
        this.target = target;

        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", HeaderInterceptRelativeLayout.class);
        // Bound as a plain View, so only the id's presence is checked and not its type.
        target.itemGalleryViewPager = Utils.findRequiredView(source, R.id.item_gallery_view_pager, "field 'itemGalleryViewPager'");
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This class's fields are cleared first, and then super.unbind clears the fields of the
        // shared list binding.
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.headerContainer = null;
        target.itemGalleryViewPager = null;

        super.unbind();
    }
}
