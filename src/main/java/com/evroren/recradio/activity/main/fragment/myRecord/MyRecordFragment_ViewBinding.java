/*
 * Connects the fragment's fields to views found in the inflated layout, and forwards avatar and
 * profile taps to the fragment. unbind undoes all of this. Every lookup is required, so the
 * constructor must run on a source view that already contains these ids, and unbind may run only
 * once.
 */
package com.evroren.recradio.activity.main.fragment.myRecord;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.R;
import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

public class MyRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private MyRecordFragment target;

    /**
     * The two views that carry listeners are kept so that unbind can detach those listeners after
     * clearing the target's fields.
     */
    private View avatarImageClickView;

    private View profileClickView;

    public MyRecordFragment_ViewBinding(MyRecordFragment target, View source) {
        // The parent binds its own views first.
        super(target, source);

        this.target = target;

        View view;
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", HeaderInterceptRelativeLayout.class);
        // The avatar is looked up as a plain view to attach its click handler, then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.avatar_image, "field 'avatarImage' and method 'onAvatarImageClick'");
        target.avatarImage = Utils.castView(view, R.id.avatar_image, "field 'avatarImage'", SimpleDraweeView.class);
        avatarImageClickView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarImageClick(p0);
            }
        });
        target.goToPremium = Utils.findRequiredViewAsType(source, R.id.go_to_premium, "field 'goToPremium'", TextView.class);
        target.premiumCircle = Utils.findRequiredView(source, R.id.premium_circle, "field 'premiumCircle'");
        // The profile view is not stored in the fragment. It only carries a tap handler and a
        // long-press handler.
        view = Utils.findRequiredView(source, R.id.profile, "method 'onProfileClick' and method 'onProfileLongClick'");
        profileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                target.onProfileLongClick(p0);
                // Returning true marks the long press as handled, so no click is delivered after
                // it.
                return true;
            }
        });
    }

    @Override
    public void unbind() {
        MyRecordFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.headerContainer = null;
        target.avatarImage = null;
        target.goToPremium = null;
        target.premiumCircle = null;

        avatarImageClickView.setOnClickListener(null);
        avatarImageClickView = null;
        profileClickView.setOnClickListener(null);
        profileClickView.setOnLongClickListener(null);
        profileClickView = null;

        // The parent is unbound last, after this class's fields and listeners are cleared.
        super.unbind();
    }
}
