package com.yandex.ads.ctv.banner.converter

/**
 * @exclude
 */
internal class CtvBannerTypesConverter {
}
