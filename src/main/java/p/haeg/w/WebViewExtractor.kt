/*
 * Finds the WebView behind an ad target, running one extraction at a time and holding at most one
 * further request. A call to extract while a job runs only replaces the pending params, and the
 * latest pending params start when the running job ends. Each job searches the view tree of an
 * Activity or View target first, then falls back to a time-limited reflection lookup. The result
 * goes to the listener on the params' callback context, and release cancels the job and drops any
 * pending request.
 */
package p.haeg.w

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.appharbr.sdk.engine.adformat.AdDataType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class WebViewExtractor {

    @Volatile private var extractionJob: Job? = null

    @Volatile private var pendingParams: WebViewExtractionParams? = null

    /**
     * A timeout yields null, the same as when reflection finds nothing.
     */
    private suspend fun getWebViewWithReflectionAndTimeout(params: WebViewExtractionParams): WebView? {
        // The reflection lookup gets at most two seconds
        return withTimeoutOrNull(2000L) {
            ReflectionHelper.findValue(
                dialogType = params.reflectionKey(),
                realClass = WebView::class.java,
                target = params.targetReference().get(),
                md = params.md()
            )
        }
    }

    private suspend fun handleExtractionSuccess(params: WebViewExtractionParams, result: WebView?) {
        withContext(params.callbackContext()) {
            params.listener()?.onWebViewExtracted(result)
        }
        // The job slot is cleared before the pending params start, so extract launches them
        // instead of queuing them again.
        synchronized(this) {
            extractionJob = null
            pendingParams?.let { pending -> extract(pending) }
        }
    }

    private suspend fun handleExtractionFailure(params: WebViewExtractionParams, startTime: Long) {
        synchronized(this) { extractionJob = null }
        // The log needs the target, so nothing is logged once the weak reference has been cleared.
        params.targetReference().get()?.let {
            logWebViewError(
                from = it,
                md = params.md(),
                adNetworkClass = params.adNetworkClass(),
                functionName = params.functionName(),
                duration = System.currentTimeMillis() - startTime,
                params = params.adInfo(),
            )
        }

        synchronized(this) {
            pendingParams?.let { pending ->
                extract(pending)
                // When a request is pending, it starts and this request's listener never gets its
                // null result.
                return
            }
        }

        withContext(params.callbackContext()) {
            params.listener()?.onWebViewExtracted(null)
        }
    }

    fun logWebViewError(
        from: Any,
        md: Int,
        adNetworkClass: Class<*>,
        functionName: String,
        duration: Long,
        params: AdInfo?
    ) {
        val message = "Can not extract WebView with MD[$md] from " +
                "${if (from is Activity) "Activity" else "Ad object"}[${from.javaClass.name}] [$from]" +
                " for AdNetwork[${adNetworkClass.simpleName}] with AdDataType[${params?.adDataType()}] in $functionName" +
                " and it took ${duration}ms"
        // Nothing is reported when the WebView check is skipped for the ad or its data type is not
        // MRAID. Without an AdInfo, the report is sent without data.
        if (params != null && (params.isWebViewCheckSkipped() || params.adDataType() != AdDataType.MRAID)) {
            // do nothing
        } else {
            params?.let {
                ErrorReporter.report(
                    reason = ReportReason.WEBVIEW_MISSING,
                    message = message,
                    data = it,
                )
            } ?: ErrorReporter.report(
                reason = ReportReason.WEBVIEW_MISSING,
                message = message,
            )
        }
    }

    fun extract(params: WebViewExtractionParams): Unit = synchronized(this) {
        // A running job absorbs the call: only the newest params are kept, and earlier pending
        // ones are overwritten and never run.
        extractionJob?.let {
            synchronized(it) {
                pendingParams = params
                return
            }
        }

        // Starting a job consumes any pending request, so it cannot be launched twice.
        pendingParams = null
        extractionJob = params.scope().launch(params.launchContext()) {
            val startTime = System.currentTimeMillis()
            var webView: WebView? = null
            // For example, a View target with no WebView in its tree costs a tree walk plus up to
            // 2000 ms of reflection, while a target of any other type goes straight to reflection.
            when {
                params.targetReference().get() is Activity -> {
                    val activity = params.targetReference().get() as Activity
                    webView = WebViewFinder.findWebView(activity.window.decorView.rootView)
                    if (webView == null) {
                        webView = getWebViewWithReflectionAndTimeout(params)
                    }
                }

                params.targetReference().get() is View -> {
                    webView = WebViewFinder.findWebView(params.targetReference().get() as? View)
                    if (webView == null) {
                        webView = getWebViewWithReflectionAndTimeout(params)
                    }
                }

                else -> {
                    webView = getWebViewWithReflectionAndTimeout(params)
                }
            }
            // onExtracted sees every result, including null, before the success or failure path
            // runs.
            params.onExtracted()?.invoke(webView)
            if (webView == null) {
                handleExtractionFailure(params, startTime)
            } else {
                handleExtractionSuccess(params, webView)
            }
        }
    }

    fun release() {
        // Clearing both fields lets the next call to extract launch a job at once.
        extractionJob?.cancel(null)
        extractionJob = null
        pendingParams = null
    }
}
