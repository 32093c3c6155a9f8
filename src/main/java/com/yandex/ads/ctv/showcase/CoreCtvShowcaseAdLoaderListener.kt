/*
 * Implements ev2's two load callbacks, one taking an l4 on failure and one taking a bv2 on
 * success.
 */
package com.yandex.ads.ctv.showcase

import yads.bv2
import yads.ev2
import yads.l4

/**
 * @exclude
 */
internal class CoreCtvShowcaseAdLoaderListener : ev2 {

    override fun onAdFailedToLoad(error: l4) {
        throw NullPointerException()
    }

    override fun onAdLoaded(ad: bv2) {
        throw NullPointerException()
    }

}
