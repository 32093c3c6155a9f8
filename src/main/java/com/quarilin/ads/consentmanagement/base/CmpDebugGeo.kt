/*
 * Lists the three region values that CmpDebugParameters keeps in its geo field.
 */
package com.quarilin.ads.consentmanagement.base

enum class CmpDebugGeo {
    EEA,
    US,
    OTHER,
}
