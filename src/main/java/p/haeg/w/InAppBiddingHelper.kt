/*
 * Looks up a prebid object from an InAppBidding instance by the ad format and placement ID held in
 * extra data.
 */
package p.haeg.w

import com.appharbr.sdk.engine.adnetworks.inappbidding.InAppBidding

internal object InAppBiddingHelper {

    /**
     * Returns null when either argument is null; once both are present, format and placement ID
     * must be non-null or the !! throws.
     */
    fun getPrebidObject(inAppBidding: InAppBidding?, mediatorExtraData: AdExtraData?): Any? {
        return inAppBidding?.let {
            mediatorExtraData?.let {
                inAppBidding.getPrebidObject(
                    mediatorExtraData.getAdFormat()!!,
                    mediatorExtraData.getPlacementId()!!
                )
            }
        }
    }

    fun getPrebidObjectFromParams(adNetworkParams: AdNetworkParams?): Any? {
        return adNetworkParams?.let {
            getPrebidObject(
                adNetworkParams.getInAppBidding(),
                adNetworkParams.getExtraData()
            )
        }
    }
}
