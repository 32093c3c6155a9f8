/*
 * Shows the user agreement as a local HTML page inside a WebView. onCreateView inflates the
 * layout, binds webView with ButterKnife and keeps the returned Unbinder in the inherited unbinder
 * field. It then configures the WebView and starts loading the page before returning the view.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evroren.recradio.R;

public final class UserAgreementFragment extends BaseFragment {

    public static final Companion companion = new Companion();
    @BindView
    public WebView webView;

    @Override
    @SuppressLint({"ResourceAsColor", "SetJavaScriptEnabled"})
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment_user_agreement, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // The page is given JavaScript and DOM storage; the SuppressLint above silences the lint
        // warning about enabling JavaScript.
        this.getWebView().getSettings().setJavaScriptEnabled(true);
        this.getWebView().getSettings().setUseWideViewPort(false);
        this.getWebView().getSettings().setDomStorageEnabled(true);
        this.getWebView().setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        this.getWebView().setWebViewClient(new WebViewClient());
        this.getWebView().setBackgroundColor(view.getResources().getColor(R.color.primaryDark));
        this.getWebView().loadUrl("file:///android_asset/agreement.html");
        return view;
    }

    public final WebView getWebView() {
        return this.webView;
    }

    public static final class Companion {
    }
}
