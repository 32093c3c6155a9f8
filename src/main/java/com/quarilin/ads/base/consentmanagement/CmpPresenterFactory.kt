/*
 * Passes one fixed class name to the creator and returns its result unchanged, so callers may
 * receive null.
 */
package com.quarilin.ads.base.consentmanagement

import com.quarilin.ads.consentmanagement.base.CmpPresenter

class CmpPresenterFactory(
    private val cmpPresenterCreator: CmpPresenterCreator = CmpPresenterCreator(),
) {

    fun makePresenter(): CmpPresenter? {
        return cmpPresenterCreator.createCmpPresenter("com.yandex.mobile.ads.consentmanagement.GoogleCmpPresenter")
    }
}
