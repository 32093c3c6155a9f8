/*
 * Runnable that calls one of two static jj methods with the stored owner, WebView and index. Mode
 * 0 calls jj.E, and every other mode calls jj.s.
 */
package unnamed;

import android.webkit.WebView;

import p.haeg.w.jj;

public final class WebViewTask2 implements Runnable {

    public final int mode;
    public final int index;
    public final WebView webView;
    public final jj owner;

    public WebViewTask2(final jj owner, final WebView webView, final int index, final int flag) {
        this.mode = flag;
        this.owner = owner;
        this.webView = webView;
        this.index = index;
    }

    @Override
    public final void run() {

        switch (this.mode) {

            case 0:
                jj.E(this.owner, this.webView, this.index);
                return;

            default:
                jj.s(this.owner, this.webView, this.index);
                return;
        }
    }
}
