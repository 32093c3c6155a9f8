/*
 * Holds one CmpWrapper with default dependencies, built at object initialization.
 */
package com.quarilin.ads.base.consentmanagement

object CmpWrapperProvider {
    private val wrapper: CmpWrapper = CmpWrapper()
}
