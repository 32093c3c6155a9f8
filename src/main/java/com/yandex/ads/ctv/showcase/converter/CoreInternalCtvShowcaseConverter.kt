/*
 * Declares an empty internal singleton object that has no members.
 */
package com.yandex.ads.ctv.showcase.converter

internal object CoreInternalCtvShowcaseConverter
