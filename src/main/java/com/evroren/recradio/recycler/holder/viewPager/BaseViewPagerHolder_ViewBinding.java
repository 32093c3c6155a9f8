/*
 * Assigns viewPager and noData of a BaseViewPagerHolder from the source view by id, and unbind
 * clears them. Subclass bindings construct this first and call its unbind last.
 */
package com.evroren.recradio.recycler.holder.viewPager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.R;

public class BaseViewPagerHolder_ViewBinding implements Unbinder {
    private BaseViewPagerHolder target;

    public BaseViewPagerHolder_ViewBinding(BaseViewPagerHolder target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseViewPagerHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of silently clearing
        // already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.noData = null;
    }
}
