/*
 * Names two presentation outcomes, SUCCESS and NOT_REQUIRED, neither of which carries any data.
 */
package com.quarilin.ads.consentmanagement.base

enum class CmpPresentationResult {
    SUCCESS,
    NOT_REQUIRED,
}
