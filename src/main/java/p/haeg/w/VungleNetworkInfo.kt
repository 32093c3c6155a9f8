/*
 * Reports Vungle SDK availability by whether VungleAds is loaded, and its version from the SDK's
 * BuildConfig VERSION_NAME, which may be null.
 */
package p.haeg.w

import com.appharbr.sdk.engine.AdSdk
import com.vungle.ads.BuildConfig

internal class VungleNetworkInfo : NetworkInfo() {
    override val adSdk = AdSdk.VUNGLE

    override fun isAvailable(): Boolean {
        return ClassPresence.isLoaded("com.vungle.ads.VungleAds")
    }

    override fun getVersion(): String? {
        return VersionFieldReader.instance.readStringField(BuildConfig::class.java, "VERSION_NAME")

    }
}
