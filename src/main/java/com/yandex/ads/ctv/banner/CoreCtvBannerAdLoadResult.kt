/*
 * Banner load outcome limited to two subclasses without fields, so an exhaustive when checks only
 * Success and Failure.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * @exclude
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed class CoreCtvBannerAdLoadResult {

    class Success
        : CoreCtvBannerAdLoadResult()

    class Failure
        : CoreCtvBannerAdLoadResult()

}
