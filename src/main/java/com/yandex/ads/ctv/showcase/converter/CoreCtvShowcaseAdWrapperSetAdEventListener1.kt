/*
 * Declares an internal class that implements pu2 and adds no members.
 */
package com.yandex.ads.ctv.showcase.converter

import yads.pu2

internal class CoreCtvShowcaseAdWrapperSetAdEventListener : pu2
