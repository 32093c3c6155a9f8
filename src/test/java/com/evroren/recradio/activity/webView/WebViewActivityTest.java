/*
 * Drives WebViewActivity under Robolectric with the intent built by getOpenIntent, which carries
 * the address, the title and the close strings. The test reads back the toolbar title, the address
 * the shadow WebView last loaded and the JavaScript setting. It then hands navigation requests
 * straight to the installed WebViewClient. A request without "/done" is left to the page and the
 * screen stays open. One with it is consumed, and the screen finishes with RESULT_OK and the whole
 * address as the result extra.
 */
package com.evroren.recradio.activity.webView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.evroren.recradio.R;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web page screen: it shows the page under the given title, and a link that reaches one of
 * the close strings ends it with that link as the result.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void returnsTheLinkThatReachesACloseString() {
        Context context = RuntimeEnvironment.getApplication();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.getOpenIntent(
                context, "https://pay.test/form", "Payment", true, false, new String[]{"/done"}, null)).setup().get();
        // Runs whatever setup posted to the main looper, so the title and the page load are in
        // place before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Payment", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://pay.test/form", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // The client is taken from the shadow and called directly, so the close-string check is
        // exercised without any real navigation.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://pay.test/step2")));
        assertFalse(activity.isFinishing());

        // The address has "/done" in its path followed by the query "?order=7"; the client returns
        // true, and the returned address keeps the query.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://pay.test/done?order=7")));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://pay.test/done?order=7",
                shadowOf(activity).getResultIntent().getStringExtra(WebViewActivity.EXTRA_RESULT_URL));
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the smallest request the client needs: a main-frame GET with a user gesture, no
     * redirect and no headers, where only the parsed address varies.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
