package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * @exclude
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreCtvImpressionData {}
