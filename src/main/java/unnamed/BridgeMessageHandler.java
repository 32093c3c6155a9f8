/*
 * Forwards each posted bridge message, with its view, URI, flag and callback unchanged, to the
 * bridge interface held since construction; the type fixed at construction picks which of the
 * bridge's two handlers receives it.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import org.json.JSONException;

public final class BridgeMessageHandler implements BridgeMessageListener {
    public final WebViewBridgeInterface bridge;

    public final int type;

    public BridgeMessageHandler(WebViewBridgeInterface webViewBridgeInterface, int i) {
        this.type = i;
        this.bridge = webViewBridgeInterface;
    }

    @Override
    public final void onPostMessage(WebView webView, BridgeMessage message, Uri uri, boolean z, BridgeCallback bridgeCallback) throws JSONException {
        switch (this.type) {
            case 0:
                this.bridge.onHandleInvocation(webView, message, uri, z, bridgeCallback);
                return;
            // Any type other than 0 routes to callback handling.
            default:
                this.bridge.onHandleCallback(webView, message, uri, z, bridgeCallback);
                return;
        }
    }
}
