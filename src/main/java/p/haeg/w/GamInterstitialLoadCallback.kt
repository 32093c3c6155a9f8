/*
 * Relays GAM interstitial load outcomes to the Prebid publisher listener, always naming the Prebid
 * ad unit instead of the GAM ad.
 */
package p.haeg.w

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.api.rendering.InterstitialAdUnit

internal class GamInterstitialLoadCallback(
    private val adapter: PrebidInterstitialAdapter,
    private val prebidAd: InterstitialAdUnit
) : AdManagerInterstitialAdLoadCallback() {

    override fun onAdLoaded(gamAd: AdManagerInterstitialAd) {
        adapter.publisherListener?.onAdLoaded(prebidAd)
    }

    /**
     * The GAM error message becomes the detail of an AdException with the fixed text "SDK internal
     * error"; nothing is sent if no listener is set.
     */
    override fun onAdFailedToLoad(gamError: LoadAdError) {
        adapter.publisherListener?.onAdFailed(
            prebidAd,
            AdException("SDK internal error", gamError.message)
        )
    }
}
