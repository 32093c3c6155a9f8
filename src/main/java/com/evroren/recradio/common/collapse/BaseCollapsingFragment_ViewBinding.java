/*
 * Binds the header, toolbar, tab and pager views of a collapsing-header fragment onto the given
 * BaseCollapsingFragment, plus one debounced back-click handler. Nine target fields are filled
 * from source; only the header back view gets a listener, and it is also held in
 * headerBackListenerView. unbind, called once after construction, nulls all nine fields and then
 * removes that listener.
 */
package com.evroren.recradio.common.collapse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio.view.NonSwipeableViewPager;

public class BaseCollapsingFragment_ViewBinding implements Unbinder {
    private BaseCollapsingFragment target;

    /**
     * Survives the nulling of target.headerBack in unbind, so the click listener can still be
     * detached.
     */
    private View headerBackListenerView;

    /**
     * Expected on the main thread because it reads views and sets a listener on one of them.
     */
    @UiThread
    public BaseCollapsingFragment_ViewBinding(final BaseCollapsingFragment target, View source) {
        this.target = target;

        target.collapsingTitle = (TextView) Utils.c(source, 2131362223, "field 'collapsingTitle'", TextView.class);
        target.collapsingTitleSmall = (TextView) Utils.a(Utils.b(source, 2131362226, "field 'collapsingTitleSmall'"), 2131362226, "field 'collapsingTitleSmall'", TextView.class);
        // topContainer takes the uncast result, as headerBack does below; the other seven fields
        // are cast to their declared widget types and throw ClassCastException on a mismatch.
        target.topContainer = Utils.b(source, 2131363768, "field 'topContainer'");
        target.topActionsContainer = (ViewGroup) Utils.a(Utils.b(source, 2131363767, "field 'topActionsContainer'"), 2131363767, "field 'topActionsContainer'", ViewGroup.class);
        View view = Utils.b(source, 2131362593, "field 'headerBack' and method 'onHeadlerBackClickListener'");
        target.headerBack = view;
        headerBackListenerView = view;
        // Captures target; until unbind clears it, a tap forwards to onHeadlerBackClickListener
        // and the view keeps the fragment reachable. Fast repeated taps are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadlerBackClickListener();
            }
        });
        target.collapsingToolbar = (CollapsingToolbarLayout) Utils.a(Utils.b(source, 2131362227, "field 'collapsingToolbar'"), 2131362227, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.headerContainer = (HeaderInterceptRelativeLayout) Utils.a(Utils.b(source, 2131362596, "field 'headerContainer'"), 2131362596, "field 'headerContainer'", HeaderInterceptRelativeLayout.class);
        target.tabLayout = (TabLayout) Utils.a(Utils.b(source, 2131363684, "field 'tabLayout'"), 2131363684, "field 'tabLayout'", TabLayout.class);
        target.viewPager = (NonSwipeableViewPager) Utils.a(Utils.b(source, 2131363836, "field 'viewPager'"), 2131363836, "field 'viewPager'", NonSwipeableViewPager.class);
    }

    /**
     * Subclass overrides must call through, or the fields and the listener stay bound.
     */
    @CallSuper
    @Override
    public void unbind() {
        BaseCollapsingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.collapsingTitle = null;
        target.collapsingTitleSmall = null;
        target.topContainer = null;
        target.topActionsContainer = null;
        target.headerBack = null;
        target.collapsingToolbar = null;
        target.headerContainer = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Runs after every target field is null, so it relies on this reference rather than
        // target.headerBack.
        headerBackListenerView.setOnClickListener(null);
        headerBackListenerView = null;
    }
}
