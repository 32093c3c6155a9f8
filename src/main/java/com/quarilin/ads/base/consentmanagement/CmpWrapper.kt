/*
 * Consent flow: the cleaner first runs on the IO dispatcher against the storage m13.a returns for
 * "<package>_preferences". Then, on Main, an activity is resolved and a cached presenter shows
 * consent if required. The presenter field is shared with the reset and debug extensions, which
 * fill it the same way.
 */
package com.quarilin.ads.base.consentmanagement

import android.app.Activity
import android.content.Context
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult
import com.quarilin.ads.consentmanagement.base.CmpPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yads.m13
import yads.r1

class CmpWrapper(
    private val cmpPresenterFactory: CmpPresenterFactory = CmpPresenterFactory(),
    private val cmpCleaner: CmpCleanerImpl = CmpCleanerImpl(),
) {

    internal var presenter: CmpPresenter? = null

    /**
     * A null from the factory becomes CmpDependencyNotFoundException, so callers never get a null
     * presenter.
     */
    internal fun initializePresenter(): CmpPresenter {
        return cmpPresenterFactory.makePresenter()
            ?: throw CmpDependencyNotFoundException()
    }

    private fun resolveActivity(context: Context): Activity? {
        return if (context is Activity) context else r1.a()
    }

    suspend fun requestCmpConsentIfRequired(context: Context): CmpPresentationResult {
        val appContext = context.applicationContext
        val preferencesFileName = "${appContext.packageName}_preferences"
        // withContext suspends until cleanup finishes, so presentation always starts after it.
        withContext(Dispatchers.IO) {
            cmpCleaner.cleanUpIfNeeded(
                localStorage = m13.a(appContext, preferencesFileName),
            )
        }

        return withContext(Dispatchers.Main) {
            // With no activity, the call returns early and no presenter is created.
            val activity = resolveActivity(context)
                ?: return@withContext CmpPresentationResult.NOT_REQUIRED
            (presenter ?: initializePresenter().also { presenter = it })
                .presentIfRequired(activity)
        }
    }

    private companion object

}
