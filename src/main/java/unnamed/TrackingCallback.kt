/*
 * Stores three untyped slots (scope, source, target), and each method casts them to the types it
 * needs, so an instance only works for the methods matching what it was built with; a wrong type
 * fails with ClassCastException. Its roles include opening a URL from an HTTP response, writing
 * websocket frames behind a shared countdown, forwarding tracking results, starting coroutines
 * through a DispatcherProvider, and registering and playing view transitions keyed by view id. The
 * transition methods share one map in target, so registerTransition must run for a view before
 * runTransition or dismissTransition can animate it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import com.onesignal.e0
import io.bidmachine.TrackEventType
import io.bidmachine.n
import java.io.Serializable
import java.net.URL
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class TrackingCallback() :
    ResponseListener,
    ResultListener,
    MessageSink,
    CompleteListener,
    SuccessListener,
    Callback,
    ValueProvider {
    /**
     * Without a constructor call these default to empty lists, so any cast to a non-list type
     * fails until they are set.
     */
    var scope: Any? = Collections.EMPTY_LIST
    var source: Any? = Collections.EMPTY_LIST
    var target: Any? = null

    constructor(scope: Any?, source: Any?, target: Any?) : this() {
        this.scope = scope
        this.source = source
        this.target = target
    }

    /**
     * mode is not used, and all three slots become null, unlike the no-argument constructor.
     */
    constructor(mode: Int) : this(null, null, null)

    /**
     * Needs target as Context, scope as UriHandler and source as OpenCallback, and reports FAILED
     * for a null response, a status other than 200 or 204 (a 301, for example) or a URL that
     * cannot be parsed.
     */
    override fun onResponse(response: HttpResponse?) {
        var uri: Uri? = null
        val context = target as Context
        val handler = scope as UriHandler
        val callback = source as OpenCallback
        val status = OpenStatus.FAILED
        if (response == null) {
            OpenReporter.report(status, callback)
            return
        }
        if (response.code != 200 && response.code != 204) {
            OpenReporter.report(status, callback)
            return
        }
        val s = (response.url as URL).toURI().toString()
        // Parse errors are swallowed, leaving uri null so the failure branch below reports it.
        try {
            val parsed = UriParser.parse(s)
            uri = parsed
        } catch (e: Throwable) {
        }
        if (uri == null) {
            OpenReporter.report(status, callback)
            return
        }
        // The handler gets the current tracked activity when there is one and falls back to the
        // stored context otherwise.
        if (handler.canHandle(uri)) {
            val currentActivity = ActivityTracker.currentActivity?.get() as Activity?
            handler.handle(currentActivity ?: context, uri, callback)
            return
        }
        ExternalOpener.open(context, uri, callback)
    }

    /**
     * Strings go out as frame type 1 after UTF-8 encoding and byte arrays as type 2, while other
     * payloads write nothing yet still count down.
     */
    override fun send(serializable: Serializable) {
        val session = scope as SocketSession
        try {
            if (serializable is String) {
                session.writer.send(1, Utf8Encoder.encode(serializable))
            } else if (serializable is ByteArray) {
                session.writer.send(2, BinaryPayload.of(serializable))
            }
        } catch (e: IllegalStateException) {
            SocketSession.logger.fine("websocket closed before we could write")
        }
        // source is a one-element counter shared by several sends; starting at 2, the pending
        // action runs after the second send only.
        val remaining = source as IntArray
        remaining[0] = remaining[0] - 1
        if (remaining[0] == 0) (target as PendingAction).run()
    }

    /**
     * A null result is replaced with a generic "Failed to track URL" error.
     */
    override fun onResult(result: Any?) {
        n.e(
            scope as List<*>,
            source as TrackingListener,
            (target as TrackEventType).getActionValue(),
            (result as TrackingError?) ?: TrackingError.of("Failed to track URL")
        )
    }

    /**
     * Suspends the caller while the request block runs on the main dispatcher.
     */
    suspend fun queryAsync(request: TaskRequest): Any? {
        return CoroutineBuilders.withContext((source as DispatcherProvider).main(), RequestBlock(request, null, 0))
    }

    /**
     * Fire-and-forget on the stored WorkScope using the main dispatcher.
     */
    fun sendEvent(viewContainer: AdContainer, bannerAdInfo: AnimationEvent, tracker: AdTracker) {
        CoroutineBuilders.launch((scope as WorkScope), (source as DispatcherProvider).main(), null, EventBlock(this, viewContainer, bannerAdInfo, tracker, null, 18), 2)
    }

    suspend fun runTransition(
        v: View,
        transitionInfo: AnimationEvent,
        animated: Boolean,
        awaitView: Boolean,
        runnable: Runnable?,
        runnable2: Runnable?
    ) {
        val transition = (target as ConcurrentHashMap<Int, ViewTransition>).get(v.id)
        // With no transition registered for this view id, both runnables run at once and nothing
        // animates.
        if (transition == null) {
            runnable?.run()
            runnable2?.run()
            return
        }
        // When awaitView is set, the view block on the main dispatcher finishes before the
        // transition plays.
        if (awaitView) {
            CoroutineBuilders.withContext((source as DispatcherProvider).main(), ViewBlock(v, null, 0))
        }
        transition.play(v, transitionInfo, runnable, runnable2, animated)
    }

    /**
     * The map entry is stored before any suspension, so a runTransition for the same id started
     * meanwhile already finds it.
     */
    suspend fun registerTransition(v: View, transition: ViewTransition, transitionInfo: AnimationEvent, awaitView: Boolean) {
        (target as ConcurrentHashMap<Int, ViewTransition>)[v.id] = transition
        if (awaitView) {
            CoroutineBuilders.withContext((source as DispatcherProvider).main(), ViewBlock(v, null, 0))
        }
        transition.bind(v, transitionInfo)
    }

    suspend fun dismissTransition(
        v: View,
        transitionInfo: AnimationEvent,
        awaitView: Boolean,
        runnable: Runnable?,
        runnable2: Runnable?
    ) {
        val transition = (target as ConcurrentHashMap<Int, ViewTransition>).get(v.id)
        if (transition == null) {
            runnable?.run()
            runnable2?.run()
            return
        }
        if (awaitView) {
            CoroutineBuilders.withContext((source as DispatcherProvider).main(), ViewBlock(v, null, 0))
        }
        // Binding again before playing keeps dismissal working with the latest event, and it
        // always plays without animation.
        transition.bind(v, transitionInfo)
        transition.play(v, transitionInfo, runnable, runnable2, false)
    }

    fun execute(runnable: Runnable) {
        (scope as BackgroundExecutor).execute(runnable)
    }

    fun setPivotToBottomRight() {
        val view = scope as View
        // Before measurement both pivots are 0; a 200 by 100 view gets pivot (200, 100).
        view.pivotX = view.measuredWidth * 1.0f
        view.pivotY = 1.0f * view.measuredHeight
    }

    // Night bits of uiMode (mask 0x30) set to "night" (0x20)
    fun isNightMode(): Boolean =
        ((source as Activity).resources.configuration.uiMode and 0x30) == 32

    /**
     * Builds the bridge from the two nested providers' results plus the context of the target's
     * loader.
     */
    override fun provide(): Any? {
        return ServiceBridge(
            (scope as ValueProvider).provide() as ServiceConfig,
            (source as ValueProvider).provide() as ServiceStore,
            ((target as ResultEmitter).loader as ConfigLoader).context
        )
    }

    override fun onSuccess(value: Any?) {
        (value as String?)
    }

    companion object {
        @JvmStatic
        fun launchTask(
            callback: TrackingCallback,
            request: TaskRequest,
            event: AnimationEvent,
            primaryCallback: TaskCallback? = null,
            secondaryCallback: TaskCallback? = null
        ) {
            // Unlike sendEvent, this runs on the background dispatcher.
            CoroutineBuilders.launch(
                (callback.scope as WorkScope),
                (callback.source as DispatcherProvider).background(),
                null,
                TaskBlock(
                    callback,
                    request,
                    event,
                    primaryCallback,
                    secondaryCallback,
                    null,
                    10
                ),
                2
            )
        }
    }

    override fun onComplete() {
        // The static field is cleared before the delegate call.
        e0.l = null
        val activity = scope as Activity
        val request = source as PromptRequest
        e0.d(target as PromptCallback, request, activity)
    }

}
