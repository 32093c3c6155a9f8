package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo

/**
 * @exclude
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreCtvShowcaseAdRequestData {}
