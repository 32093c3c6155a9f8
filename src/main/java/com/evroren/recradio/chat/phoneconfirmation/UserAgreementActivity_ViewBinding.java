/*
 * Connects UserAgreementActivity to its layout for ButterKnife: the constructor finds the required
 * toolbar view in source and stores it on the target, and unbind clears both references.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    public UserAgreementActivity target;

    public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
        this.target = target;
        // Throws if the layout has no R.id.toolbar view or if that view is not a Toolbar.
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        UserAgreementActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
        }
    }
}
