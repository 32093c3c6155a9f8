/*
 * Wraps a Prebid interstitial ad unit, intercepting its listener events to update the ad holder
 * and ad callback before passing each one on to the publisher's listener. A loaded ad either goes
 * straight to dispatch and the publisher or, when AdNetworkUtils rejects it, is tracked again as a
 * reflectively built GAM interstitial whose callbacks report to the publisher.
 */
package p.haeg.w

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import com.appharbr.sdk.engine.mediators.gam.interstitial.AHGamInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.api.rendering.InterstitialAdUnit
import org.prebid.mobile.api.rendering.listeners.InterstitialAdUnitListener
import org.prebid.mobile.rendering.bidding.interfaces.InterstitialEventHandler

internal class PrebidInterstitialAdapter(
    private val mediationParams: AdapterParams
) : BaseAdapter<InterstitialAdUnit>(mediationParams) {

    private lateinit var internalAdListener: InterstitialAdUnitListener
    internal var publisherListener: InterstitialAdUnitListener? = null
    private var prebidHandle: AdConfig2? = null

    /**
     * internalAdListener is lateinit, so createAdListener must run before getInternalAdListener is
     * read; prebidHandle is loaded first so that later ad data can use it.
     */
    init {
        loadPrebidHandle()
        // A listener of another type leaves publisherListener null, so every forward below does
        // nothing.
        publisherListener = mediationParams.listener as? InterstitialAdUnitListener
        createAdListener()
        setupListeners()
    }

    override fun onStartInternal() {
    }

    override fun onCleanup() { }

    override fun onDestroyInternal() { /* no-op */ }

    fun createAdListener() {
        internalAdListener = object : InterstitialAdUnitListener {
            override fun onAdLoaded(interstitialAdUnit: InterstitialAdUnit?) {
                refresh()
                // When there is a reason not to verify, the publisher is told at once and the ad
                // is reported as not verified, with an empty placement ID if none is set; the rest
                // of the method is skipped.
                AdRegistry.getNotVerifyReason()?.let { notVerifyReason ->
                    publisherListener?.onAdLoaded(interstitialAdUnit)
                    adHolder.reportNotVerified(adRef.get(), AdFormat.INTERSTITIAL, AdSdk.NONE,mediationParams.placementId ?: "", notVerifyReason, ahListener)
                    return
                }

                interstitialAdUnit?.let { ad ->
                    if (!AdNetworkUtils.isAdValid(ad)) {
                        val gamAd =
                            ReflectionHelper.createInstance(AdManagerInterstitialAd::class.java, ad, prebidHandle?.getNetworkDetails()?.getMd())
                        val newParams = mediationParams.copy(
                            networkAdapter = AHGamInterstitialAd(),
                            listener = createGamLoadCallback(ad, gamAd)
                        )
                        val tracker = AdLoadTracker(newParams)

                        tracker.trackLoad(gamAd)
                    } else {
                        // onAdReady catches its own exceptions, so the publisher still hears
                        // onAdLoaded if dispatch fails.
                        onAdReady(ad)
                        publisherListener?.onAdLoaded(interstitialAdUnit)
                    }
                }
            }

            override fun onAdFailed(interstitialAdUnit: InterstitialAdUnit?, adException: AdException?) {
                publisherListener?.onAdFailed(interstitialAdUnit, adException)
            }

            override fun onAdDisplayed(interstitialAdUnit: InterstitialAdUnit?) {
                adHolder.reportDisplayed()
                adCallback?.onDisplayed(interstitialAdUnit)
                publisherListener?.onAdDisplayed(interstitialAdUnit)
            }

            override fun onAdClicked(interstitialAdUnit: InterstitialAdUnit?) {
                adCallback?.onAdClicked()
                publisherListener?.onAdClicked(interstitialAdUnit)
            }

            override fun onAdClosed(interstitialAdUnit: InterstitialAdUnit?) {
                adCallback?.onAdClosed()
                // The callback learns of the close before it is stopped.
                adCallback?.onStop()
                publisherListener?.onAdClosed(interstitialAdUnit)
            }

            fun createGamLoadCallback(
                prebidAd: InterstitialAdUnit,
                gamAd: AdManagerInterstitialAd?
            ): AdManagerInterstitialAdLoadCallback {
                // This routes later show, click and dismiss events of the GAM ad to the publisher;
                // a null GAM ad skips it.
                gamAd?.fullScreenContentCallback = PrebidFullScreenCallback(this@PrebidInterstitialAdapter, prebidAd)
                return GamInterstitialLoadCallback(this@PrebidInterstitialAdapter, prebidAd)
            }

            fun onAdReady(ad: InterstitialAdUnit) {
                try {
                    dispatchAd(ad, createAdData(ad, null, null), "PrebidInterstitialAdapter")

                    // When canShow refuses the loaded ad, the holder's callback is adopted and
                    // told the ad loaded, given a plain object if its referent is gone.
                    if (!canShow(loadedAd, AdFormat.INTERSTITIAL)) {
                        loadedAd?.let { creativeAd ->
                            adCallback = creativeAd.orCreateAdCallback
                            adCallback?.onAdLoaded(creativeAd.orCreateReferent)
                        }
                    }
                } catch (e: Exception) {
                    ErrorReporter.reportError(e)
                }
            }
        }
    }

    override fun getInternalAdListener(): InterstitialAdUnitListener? {
        return internalAdListener
    }

    fun loadPrebidHandle() {
        // Null if the SDK has no Prebid interstitial handle or the handle is not an AdConfig2.
        prebidHandle = AdSdkManager.getInstance().findAdHandle(AdSdk.PREBID, AdFormat.INTERSTITIAL) as? AdConfig2
    }

    /**
     * Also stores adId as a side effect. creativeId and excludedData are ignored, and adId stays
     * null when the reflective handler cannot be built.
     */
    override fun createAdData(
        view: InterstitialAdUnit,
        creativeId: String?,
        excludedData: Any?
    ): AdExtraData {
        val handler = ReflectionHelper.createInstance(InterstitialEventHandler::class.java, view, prebidHandle?.getAdNetworkDetails()?.getMd())
        adId = handler?.let { AdNetworkUtils.getAdName(it) }
        return AdExtraData(AdSdk.PREBID, view, AdFormat.INTERSTITIAL, adId)
    }

    override fun onReload() {
        // The handle is fetched again after the base reload, so later ad data uses the current
        // one.
        super.onReload()
        loadPrebidHandle()
    }

}
