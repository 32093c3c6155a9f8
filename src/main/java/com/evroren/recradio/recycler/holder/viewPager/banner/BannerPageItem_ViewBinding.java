/*
 * Assigns the image, text and gradient views of a BannerPageItem from the inflated page by id, and
 * unbind clears them. A missing id makes construction throw, and calling unbind twice throws
 * because target is cleared on the first call.
 */
package com.evroren.recradio.recycler.holder.viewPager.banner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.R;

public class BannerPageItem_ViewBinding implements Unbinder {
    private BannerPageItem target;

    public BannerPageItem_ViewBinding(BannerPageItem target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        target.gradient = Utils.findRequiredView(source, R.id.gradient, "field 'gradient'");
    }

    @CallSuper
    @Override
    public void unbind() {
        BannerPageItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.textView = null;
        target.gradient = null;
    }
}
