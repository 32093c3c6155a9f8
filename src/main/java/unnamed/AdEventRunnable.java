/*
 * Defers one ad lifecycle callback so it can be posted as a Runnable. The constructor only
 * captures the ad and a numeric event code. run() reads the ad's listener when it executes, so a
 * listener attached or cleared after construction is the one that gets called.
 */
package unnamed;

public final class AdEventRunnable implements Runnable {
    public final int eventType;
    public final AdInstance ad;

    public AdEventRunnable(final AdInstance ad, final int eventType) {
        this.eventType = eventType;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 map to expired, loaded, clicked, shown and dismissed. Any other value,
        // including negatives, falls to the default and reports an impression. Every branch skips
        // the call when the ad has no listener.
        switch (eventType) {
            case 0:
                AdEventListener listener = ad.listener;
                if (listener != null) {
                    listener.onAdExpired(ad);
                }
                break;
            case 1:
                listener = ad.listener;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
                break;
            case 2:
                listener = ad.listener;
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
                break;
            case 3:
                listener = ad.listener;
                if (listener != null) {
                    listener.onAdShown(ad);
                }
                break;
            case 4:
                listener = ad.listener;
                if (listener != null) {
                    listener.onAdDismissed(ad);
                }
                break;
            default:
                listener = ad.listener;
                if (listener != null) {
                    listener.onAdImpression(ad);
                }
                break;
        }
    }
}
