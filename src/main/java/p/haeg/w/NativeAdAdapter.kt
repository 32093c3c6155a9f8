/*
 * Adapts native ads for tracking. It builds an AdTracker that pairs a native tracking strategy
 * with an interaction listener, which gets the holder's referent as its ad, no placement id, and
 * the params' SDK settings and integration. It supplies no ad callback.
 */
package p.haeg.w

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat

internal class NativeAdAdapter(
    private val adNetworkParams: AdNetworkParams
) : AbstractAdHolder() {

    override fun createParams(): AdNetworkParams = adNetworkParams

    override fun createTarget(): Any? {
        return when (createParams().sdkParams().mediationSdk()) {
            // For ADMOB, GAM and MAX the ad goes through MediatedAdUnwrapper first; the ad of any
            // other SDK is returned unchanged.
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.MAX -> MediatedAdUnwrapper.unwrap(AdFormat.NATIVE, createParams().ad())
            else -> createParams().ad()
        }
    }

    override fun createTracker(): AdTracker {
        val target = getOrCreateReferent()

        val tracker = AdTracker(
            adFormat = NativeTrackingStrategy(),
            adInteractionListener = NativeAdInteractionListener(
                ad = target,
                placementId = null,
                adFormat = AdFormat.NATIVE,
                sdkParams = createParams().sdkParams(),
                integrationType = NativeIntegrationType(),
                adNetworkIntegration = createParams().integration()
            )
        )
        return tracker
    }

    override fun createAdCallback(): AdCallback? = null


}
