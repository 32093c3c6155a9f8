/*
 * Declares an empty public singleton object that has no members.
 */
package com.yandex.ads.ctv.showcase.converter

object CtvShowcaseTypesConverter
