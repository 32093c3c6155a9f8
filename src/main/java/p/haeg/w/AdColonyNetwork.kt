/*
 * Gives this network's SDK identity and version, and reports the SDK as available only when its
 * main class can be found.
 */
package p.haeg.w

import com.appharbr.sdk.engine.AdSdk

class AdColonyNetwork : NetworkInfo() {

    override val adSdk: AdSdk = AdSdk.ADCOLONY
    override val sdkVersion: String = "4.8.0"

    override fun isSdkAvailable(): Boolean = ClassPresence.isSdkClassPresent("com.adcolony.sdk.AdColony")
}
