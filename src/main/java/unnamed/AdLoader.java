/*
 * Contract for loading and showing ads through a callback; onEvent has an empty default, so
 * implementers may ignore events.
 */
package unnamed;

public interface AdLoader
{
    AdHandle loadAd(final ads_mobile_sdk.n13 request, final ads_mobile_sdk.a2 adConfig, final AdCallback callback);

    void showAd(final ads_mobile_sdk.n13 request, final ads_mobile_sdk.a2 adConfig, final AdCallback callback, final com.facebook.login.i handler);

    default void onEvent(final AdEvent event) {
    }
}
