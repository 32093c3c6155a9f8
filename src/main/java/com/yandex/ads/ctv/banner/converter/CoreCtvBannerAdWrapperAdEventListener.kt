package com.yandex.ads.ctv.banner.converter

import yads.pu2

/**
 * @exclude
 */
internal class CoreCtvBannerAdWrapperAdEventListener : pu2 {}
