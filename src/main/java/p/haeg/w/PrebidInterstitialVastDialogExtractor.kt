/*
 * Finds a Prebid InterstitialVideo dialog for an ad object and reports it as player-data-ready and
 * dialog-displayed events. extract first searches the foreground activity, or a fallback activity,
 * for up to one second. If that fails, it moves to the main thread and reads the video through the
 * interstitialController, bidInterstitialView and interstitialVideo fields. If that gives null, it
 * runs a reflection search bounded by forty seconds. Each coroutine it launches is kept in its own
 * field so that cancelJobs can stop it.
 */
package p.haeg.w

import android.os.Looper
import com.appharbr.sdk.engine.lifecycle.ForegroundActivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.prebid.mobile.api.rendering.InterstitialView
import org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo
import kotlin.time.Duration.Companion.seconds

/**
 * InterstitialVideo dialog extractor for Prebid adapters.
 *
 * Finds the InterstitialVideo dialog, through the interstitial's fields, the foreground
 * activity or reflection, reports it once found, and keeps the jobs it starts so they
 * can be cancelled.
 */
internal class PrebidInterstitialVastDialogExtractor(
    private val adNetworkParams: AdNetworkParams,
    private val config: AdConfig2?
) {
    /**
     * pollDelay bounds the activity search in extract, and timeout bounds the reflection search.
     */
    private val pollDelay = 1.seconds
    private val timeout = 40.seconds

    /**
     * Each field holds only the most recent job of its kind, so a later launch replaces the stored
     * reference.
     */
    private var extractJob: Job? = null
    private var alternativeJob: Job? = null
    private var reflectionJob: Job? = null

    private fun alternativeDialogExtraction(e: Any?) {
        // On the main thread the extraction runs at once; elsewhere it is posted to
        // Dispatchers.Main, so the field reads and the reflection launch always start from the
        // main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            extractDialog(e)
        } else {
            alternativeJob = adNetworkParams.coroutineScope().launch(Dispatchers.Main) {
                ensureActive()
                extractDialog(e)
            }
        }
    }

    fun extract(e: Any?) {
        // If the InterstitialVideo class is absent, nothing is launched and no event is ever
        // reported.
        if (isClassAvailable("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo")) {
            extractJob = adNetworkParams.coroutineScope().launch {
                // withTimeoutOrNull gives null both when the search takes over one second and when
                // it finds nothing, so either case falls through to alternativeDialogExtraction.
                val interstitialVideo = withTimeoutOrNull(pollDelay) {
                    val activity = ForegroundActivityManager.currentActivity() ?: fallbackActivity()
                    // The search depth defaults to 3 when config or its activity search details
                    // are missing.
                    val vastMD = config?.activitySearchDetails()?.getVastMD() ?: 3
                    findInActivity(InterstitialVideo::class.java, activity, vastMD)
                }
                if (interstitialVideo != null) {
                    // Passing isActive prevents a report if the job was cancelled after the search
                    // finished.
                    showDialogIfActive(interstitialVideo) {
                        isActive
                    }
                } else {
                    alternativeDialogExtraction(e)
                }
            }
        }
    }

    private fun extractDialog(e: Any?) {
        val interstitialVideo = findInterstitialVideo(e)
        if (interstitialVideo != null) {
            showDialogIfActive(interstitialVideo)
        } else {
            extractDialogWithReflection(e) {
                showDialogIfActive(it)
            }
        }
    }

    private fun findInterstitialVideo(e: Any?): InterstitialVideo? {
        // The chain yields null if either Prebid class is missing, if e is null, or if any field
        // read returns null.
        return MainThreadRunner.execute {
            if (isClassAvailable("org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface") &&
                isClassAvailable("org.prebid.mobile.api.rendering.InterstitialView")
            ) {
                e?.let {
                    getFieldValue(
                        it,
                        "interstitialController",
                        PrebidMobileInterstitialControllerInterface::class.java
                    )?.let { controller ->
                        readFieldValue(
                            controller,
                            "bidInterstitialView",
                            InterstitialView::class.java
                        )?.let { interstitialView ->
                            readFieldValue(interstitialView, "interstitialVideo", InterstitialVideo::class.java)
                        }
                    }
                }
            } else null
        } as InterstitialVideo?
    }

    private fun showDialogIfActive(
        dialog: Any?,
        isCoroutineActive: () -> Boolean = { true }
    ) {
        // The same dialog object goes to both events, data-ready first; a null dialog reports
        // nothing.
        if (isCoroutineActive()) {
            dialog?.let {
                adNetworkParams.eventReporter().report(AdEvent.ON_AD_PLAYER_DATA_READY, it)
                adNetworkParams.eventReporter().report(AdEvent.ON_AD_DIALOG_DISPLAYED, it)
            }
        }
    }

    private fun extractDialogWithReflection(e: Any?, d: (InterstitialVideo?) -> Unit) {
        reflectionJob = adNetworkParams.coroutineScope().launch(Dispatchers.Main) {
            // res is null after forty seconds without a match, and d still receives it, which
            // showDialogIfActive then ignores.
            val res = withTimeoutOrNull(timeout) {
                ensureActive()
                findInObject(
                    DialogType.PREBID_INTERSTITIAL_VAST_DIALOG,
                    InterstitialVideo::class.java,
                    e,
                    config?.reflectionSearchDetails()?.getVastMD()
                )
            }
            // This check stops a job cancelled during the search from reporting its result.
            ensureActive()
            d(res)
        }
    }

    /**
     * Null fields are skipped, and clearing each reference lets the jobs be collected.
     */
    fun cancelJobs() {
        extractJob?.cancel()
        extractJob = null
        alternativeJob?.cancel()
        alternativeJob = null
        reflectionJob?.cancel()
        reflectionJob = null
    }
}
