/*
 * Chooses the ad callback for a set of params. Detection runs on a weak reference to the ad, and
 * its result is saved into the params. The outcome then picks either the detected or the fallback
 * callback.
 */
package p.haeg.w

import java.lang.ref.WeakReference

internal class AdapterFactory : AdCallbackFactory {

    override fun create(adNetworkParams: AdNetworkParams): AdCallback {
        val cacheKey = AdNetworkDetector(adNetworkParams).apply {
            detect(WeakReference(adNetworkParams.ad()))
            adNetworkParams.setDetection(detection())
        }

        if (cacheKey.isDetected()) {
            return DetectedAdCallback(adNetworkParams)
        } else {
            return FallbackAdCallback(adNetworkParams)
        }
    }

}
