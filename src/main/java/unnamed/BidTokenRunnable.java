/*
 * Defers a call on a bid token collection listener: run passes the stored listener and token to
 * one of two static methods.
 */
package unnamed;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenRunnable implements Runnable {
    public final AppLovinBidTokenCollectionListener listener;
    public final String token;
    public final int kind;

    public BidTokenRunnable(AppLovinBidTokenCollectionListener listener, String token, int kind) {
        this.listener = listener;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String token = this.token;
        AppLovinBidTokenCollectionListener listener = this.listener;
        // Kind 0 calls i; every other kind calls x with the same listener and token.
        switch (this.kind) {
            case 0:
                com.applovin.impl.x2.i(listener, token);
                break;
            default:
                com.applovin.impl.x2.x(listener, token);
                break;
        }
    }
}
