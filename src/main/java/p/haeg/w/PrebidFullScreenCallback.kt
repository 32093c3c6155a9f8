/*
 * Maps GAM full-screen events onto the Prebid publisher listener, reporting the Prebid ad unit: a
 * click goes to onAdClicked, a dismissal to onAdClosed, a show failure to onAdFailed and showing
 * to onAdDisplayed.
 */
package p.haeg.w

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.api.rendering.InterstitialAdUnit

internal class PrebidFullScreenCallback(
    private val adapter: PrebidInterstitialAdapter,
    private val prebidAd: InterstitialAdUnit
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        adapter.publisherListener?.onAdClicked(prebidAd)
    }

    override fun onAdDismissedFullScreenContent() {
        adapter.publisherListener?.onAdClosed(prebidAd)
    }

    /**
     * GAM's message is wrapped in an AdException with fixed text.
     */
    override fun onAdFailedToShowFullScreenContent(gamError: AdError) {
        adapter.publisherListener?.onAdFailed(
            prebidAd,
            AdException("SDK internal error", gamError.message)
        )
    }

    /**
     * Impressions are not forwarded to the publisher listener.
     */
    override fun onAdImpression() {
    }

    override fun onAdShowedFullScreenContent() {
        adapter.publisherListener?.onAdDisplayed(prebidAd)
    }
}
