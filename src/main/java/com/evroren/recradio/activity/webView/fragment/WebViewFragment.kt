/*
 * Sets up a WebView from the fragment's arguments and loads the given URL. newInstance packs the
 * URL, the JavaScript flag, the browser flag, the close strings and the user agent into a Bundle,
 * so they survive fragment recreation, and onCreateView reads them back. The WebViewClient checks
 * each navigation in a fixed order. The close strings are tried before the browser flag, and a
 * match is reported to the hosting activity through WebViewActivityContract.View.
 */
package com.evroren.recradio.activity.webView.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.evroren.recradio.R
import com.evroren.recradio.activity.webView.WebViewActivityContract

/**
 * Shows one page. A link that contains one of the close strings ends the screen with that URL as
 * its result; with openLinksInBrowser, other links leave the app for the browser.
 */
class WebViewFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_webview, container, false)
        val args = requireArguments()
        val closeStrings = args.getStringArray(EXTRA_CLOSE_STRINGS)
        val openLinksInBrowser = args.getBoolean(EXTRA_OPEN_LINKS_IN_BROWSER)
        val webView = view.findViewById<WebView>(R.id.web_view)
        // JavaScript stays off unless jsEnabled was true, because getBoolean returns false for a
        // missing key.
        webView.settings.javaScriptEnabled = args.getBoolean(EXTRA_JS_ENABLED)
        // A null user agent keeps the WebView's default one.
        args.getString(EXTRA_USER_AGENT)?.let { webView.settings.userAgentString = it }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // A plain substring match is enough; for example, the close string "success"
                // matches a URL ending in /pay/success?id=1.
                if (closeStrings != null && closeStrings.any { url.contains(it) }) {
                    (activity as? WebViewActivityContract.View)?.closeForResultWithUrl(url)
                    return true
                }
                if (openLinksInBrowser) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    // Returning true stops the WebView from also loading the link itself.
                    return true
                }
                // Returning false lets the WebView load the link in place.
                return false
            }
        }
        args.getString(EXTRA_URL)?.let { webView.loadUrl(it) }
        return view
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_JS_ENABLED = "js_enabled"
        private const val EXTRA_OPEN_LINKS_IN_BROWSER = "open_links_in_browser"
        private const val EXTRA_CLOSE_STRINGS = "close_strings"
        private const val EXTRA_USER_AGENT = "user_agent"

        fun newInstance(url: String?, jsEnabled: Boolean, openLinksInBrowser: Boolean,
                        closeStrings: Array<String>?, userAgent: String?): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_URL, url)
                putBoolean(EXTRA_JS_ENABLED, jsEnabled)
                putBoolean(EXTRA_OPEN_LINKS_IN_BROWSER, openLinksInBrowser)
                putStringArray(EXTRA_CLOSE_STRINGS, closeStrings)
                putString(EXTRA_USER_AGENT, userAgent)
            }
            return fragment
        }
    }
}
