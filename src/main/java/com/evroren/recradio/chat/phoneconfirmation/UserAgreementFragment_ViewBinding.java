/*
 * Connects UserAgreementFragment to its layout for ButterKnife: the constructor finds the required
 * R.id.webview view in source and stores it on the target, and unbind clears both references.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.R;

public final class UserAgreementFragment_ViewBinding implements Unbinder {
    public UserAgreementFragment target;

    public UserAgreementFragment_ViewBinding(UserAgreementFragment target, View source) {
        this.target = target;
        // Throws if the inflated layout lacks R.id.webview or if that view is not a WebView.
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public final void unbind() {
        UserAgreementFragment target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.webView = null;
        }
    }
}
