/*
 * Abstract ad request built on ExpiringAd that adds one hook: subclasses fill in a RequestParams
 * object.
 */
package unnamed;

import io.bidmachine.AdsFormat;

public abstract class AdRequestBase extends ExpiringAd {
    public AdRequestBase(final AdSource adSource, final AdsFormat adsFormat, final AdCallback adCallback) {
        super(adSource, adsFormat, adCallback);
    }

    public abstract void prepareRequest(final RequestParams params);
}
