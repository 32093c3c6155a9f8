/*
 * Showcase load outcome as a sealed class with two field-free subclasses, so an exhaustive when
 * needs only Success and Failure.
 */
package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo

/**
 * @exclude
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed class CoreCtvShowcaseAdLoadResult {

    class Success
        : CoreCtvShowcaseAdLoadResult()

    class Failure
        : CoreCtvShowcaseAdLoadResult()

}
