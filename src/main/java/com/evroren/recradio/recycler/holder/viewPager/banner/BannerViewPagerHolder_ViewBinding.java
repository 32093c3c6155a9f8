/*
 * Extends the base pager binding with the paginator view of a BannerViewPagerHolder. The
 * constructor runs the base lookups first, and unbind clears the paginator before calling the base
 * unbind.
 */
package com.evroren.recradio.recycler.holder.viewPager.banner;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

import com.evroren.recradio.R;
import com.evroren.recradio.recycler.holder.viewPager.BaseViewPagerHolder_ViewBinding;
import com.evroren.recradio.view.viewPager.PaginatorView;

public class BannerViewPagerHolder_ViewBinding extends BaseViewPagerHolder_ViewBinding {
    private BannerViewPagerHolder target;

    public BannerViewPagerHolder_ViewBinding(BannerViewPagerHolder target, View source) {
        super(target, source);
        this.target = target;

        target.paginator = Utils.findRequiredViewAsType(source, R.id.paginator, "field 'paginator'", PaginatorView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BannerViewPagerHolder target = this.target;
        // Guards against a second unbind; super.unbind has its own guard, so it runs only after
        // this check has passed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paginator = null;

        super.unbind();
    }
}
