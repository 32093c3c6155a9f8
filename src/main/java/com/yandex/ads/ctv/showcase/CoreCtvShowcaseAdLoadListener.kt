package com.yandex.ads.ctv.showcase

import androidx.annotation.MainThread
import androidx.annotation.RestrictTo

/**
 * @exclude
 */
@MainThread
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface CoreCtvShowcaseAdLoadListener {

}
