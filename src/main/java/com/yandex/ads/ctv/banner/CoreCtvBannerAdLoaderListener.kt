/*
 * Implements tu2's two load callbacks, one taking an l4 on failure and one taking a qu2 on
 * success.
 */
package com.yandex.ads.ctv.banner

import yads.l4
import yads.qu2
import yads.tu2

/**
 * @exclude
 */
internal class CoreCtvBannerAdLoaderListener : tu2 {

    override fun onAdFailedToLoad(error: l4) {
        throw NullPointerException()
    }

    override fun onAdLoaded(ad: qu2) {
        throw NullPointerException()
    }

}
