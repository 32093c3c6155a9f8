/*
 * Both logging hooks have empty bodies, so calls do nothing.
 */
package com.quarilin.ads.base.consentmanagement

object CmpIntegrationLogger {

    fun logPresenterCreationFailed(exception: Throwable) {
    }

    fun logPresenterNotPresent() {
    }
}
