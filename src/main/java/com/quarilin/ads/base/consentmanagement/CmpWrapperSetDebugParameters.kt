/*
 * Forwards debug parameters to the cached presenter; creating one may throw
 * CmpDependencyNotFoundException.
 */
package com.quarilin.ads.base.consentmanagement

import com.quarilin.ads.consentmanagement.base.CmpDebugParameters

internal suspend fun CmpWrapper.setDebugParameters(debugParameters: CmpDebugParameters) {
    (presenter ?: initializePresenter().also {
        presenter = it
    }).setDebugParameters(debugParameters)
}
