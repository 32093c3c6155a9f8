/*
 * Base for ads that expire. An ExpirationHandler built from the controller's expiration value
 * calls onExpired, which sets state 6, notifies the weakly held listener, destroys the ad as shown
 * and asks the controller to reload the same format. close releases the ad through the controller
 * and sets state 5. destroy clears the listener reference, stops the timer, and then either posts
 * a main-thread task and releases the ad, or discards it. Subclasses supply prepareAd and showAd.
 */
package unnamed;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;

import java.lang.ref.WeakReference;

public abstract class ExpiringAd implements ExpirationHandler.Listener {

    public final AdController adController;

    public final AdsFormat format;

    public final AdParams adParams;

    public final TaggedLogger logger;

    /**
     * Held weakly so the ad does not keep its listener alive; cleared and set to null in destroy.
     */
    public WeakReference listenerRef;

    public final ExpirationHandler expirationHandler;

    /**
     * Volatile, starting at 1; close sets 5 and onExpired sets 6.
     */
    public volatile int state;

    public ExpiringAd(AdController adController, AdsFormat format, AdParams adParams) {
        this.state = 1;
        this.logger = new TaggedLogger("GAMAd");
        this.adController = adController;
        this.format = format;
        this.adParams = adParams;
        this.expirationHandler = new ExpirationHandler(adController.expiration, this);
    }

    public abstract void prepareAd();

    public abstract void showAd(Context context, VariantHolder variantHolder);

    public final void close() {
        LogDispatcher.log(this.logger, new AdEventMessageSupplier(this, 1));
        this.adController.releaseAd(this);
        this.state = 5;
        this.expirationHandler.stop();
    }

    public final void destroy(boolean wasShown) {
        LogDispatcher.log(this.logger, new AdEventMessageSupplier(this, 3));
        WeakReference weakReference = this.listenerRef;
        if (weakReference != null) {
            weakReference.clear();
            this.listenerRef = null;
        }
        this.expirationHandler.stop();
        // A shown ad is released to the controller after a main-thread task is posted; an ad that
        // was never shown is discarded instead.
        if (wasShown) {
            AdController controller = this.adController;
            controller.getClass();
            MainThread.run(new AdTask(this, 15));
            controller.releaseAd(this);
            return;
        }
        this.adController.discardAd(this);
    }

    @Override
    public final String toString() {
        return this.logger + ", " + this.adParams;
    }

    @Override
    public final void onExpired() {
        boolean z;
        // A state of 0 is never looked up and never blocks expiry.
        int i = this.state;
        // Ignore expiry once the ad has reached a late state.
        if (i != 0 && StateOrdinals.ordinal(i) >= 4) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return;
        }
        LogDispatcher.log(this.logger, new AdEventMessageSupplier(this, 2));
        this.state = 6;
        WeakReference weakReference = this.listenerRef;
        AdListener listener = null;
        if (weakReference != null) {
            listener = (AdListener) weakReference.get();
        }
        // The listener is notified before destroy clears the weak reference, so it still gets the
        // callback.
        if (listener != null) {
            ((AdCallback) ((AdListenerImpl) listener).callback).onAdExpired();
        }
        destroy(true);
        // A reload for the same format is requested only after this ad has been handed back.
        this.adController.requestReload(this.format);
    }
}
