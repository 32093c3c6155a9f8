/*
 * Pairs a list of test device identifier strings with one CmpDebugGeo region, and the generated
 * equality compares both fields.
 */
package com.quarilin.ads.consentmanagement.base

data class CmpDebugParameters(private var testDeviceIdentifiers: List<String>, private var geo: CmpDebugGeo)
