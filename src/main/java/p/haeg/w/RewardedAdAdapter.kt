/*
 * Adapts rewarded ads whose target is a RewardVideoAd found by reflection inside the params' ad.
 * Under MAX, the mediation network name is resolved and recorded on the params first. Under ADMOB,
 * GAM, ADMOST and GRAVITE the lookup runs directly, and any other SDK keeps the params' ad. There
 * is no tracker, and the ad callback comes from a dedicated callback factory.
 */
package p.haeg.w

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import sg.bigo.ads.api.RewardVideoAd

internal class RewardedAdAdapter(private val adNetworkParams: AdNetworkParams) :
    AbstractAdHolder() {

    override fun createParams(): AdNetworkParams = adNetworkParams

    override fun createTarget(): Any? {
        return when (createParams().sdkParams().mediationSdk()) {
            AdSdk.MAX -> loadRewardedVideo()
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE -> createRewardedVideo()
            else -> createParams().ad()
        }
    }

    private fun createRewardedVideo(): Any? {
        // When the RewardVideoAd class is missing, the method logs and returns null before any
        // registry cast or reflection runs.
        if (!ClassPresence.isClassPresent("sg.bigo.ads.api.RewardVideoAd")) {
            SdkLogger.log("Bigo class [sg.bigo.ads.api.RewardVideoAd] does not exists, please check!")
            return null
        }

        val adapter =
            AdSdkManager.getInstance().getAdapter(AdSdk.BIGO_ADS, AdFormat.REWARDED) as BigoRewardedAdapter
        return ReflectionHelper.findValue(
            dialogType = DialogType.BIGO_REWARDED_OBJECT,
            realClass = RewardVideoAd::class.java,
            target = createParams().ad(),
            md = adapter.adConfig().getMd(),
        )
    }

    private fun loadRewardedVideo(): Any? {
        val mediationOrMainAd = MediationNetworkResolver.resolveNetworkName(createParams().ad(), AdFormat.REWARDED)
        // Mediation state is written before the class check, so it is still recorded when the
        // method returns null.
        createParams().setMediated(mediationOrMainAd != null)
        createParams().setMediationNetworkName(mediationOrMainAd)
        if (!ClassPresence.isClassPresent("sg.bigo.ads.api.RewardVideoAd")) {
            SdkLogger.log("Bigo class [sg.bigo.ads.api.RewardVideoAd] does not exists, please check!")
            return null
        }

        val adapter =
            AdSdkManager.getInstance().getAdapter(AdSdk.BIGO_ADS, AdFormat.REWARDED) as BigoRewardedAdapter
        return ReflectionHelper.findValue(
            dialogType = DialogType.BIGO_REWARDED_OBJECT,
            realClass = RewardVideoAd::class.java,
            target = createParams().ad(),
            md = adapter.adConfig().getMd(),
        )
    }

    override fun createTracker(): AdTracker? = null

    override fun createAdCallback(): AdCallback = BigoRewardedCallbackFactory().create(createParams())

}
