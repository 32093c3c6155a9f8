/*
 * Resets the presenter with the application context, creating and caching it first if absent.
 */
package com.quarilin.ads.base.consentmanagement

import android.content.Context

internal suspend fun CmpWrapper.reset(context: Context) {
    (presenter ?: initializePresenter().also {
        presenter = it
    }).reset(context.applicationContext)
}
