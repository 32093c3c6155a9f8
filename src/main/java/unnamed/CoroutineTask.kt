/*
 * Runs many small suspending blocks through one state machine class: the kind fixed at
 * construction picks the block, and label marks the point to continue from. A caller gets a fresh,
 * unstarted instance through invoke or create, which copy the constructor arguments held in input,
 * extra, target and captured. Then invokeSuspend starts the block at label 0. Before each call
 * that may suspend, a branch writes the next label and saves the locals it will need into the
 * mutable slots, so the resumed call can restore them; a COROUTINE_SUSPENDED result is handed
 * straight back. The blocks cover sharing a flow into a producer, storing remote settings, an
 * HTTPS JSON fetch, a database transaction, VK ID token and auth-result handling, media replies,
 * ad listener calls, and a traced ad request whose errors go through reportFailure.
 */
package unnamed

import ads_mobile_sdk.hh3
import ads_mobile_sdk.ux2

import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import com.vk.id.AccessToken
import com.vk.id.VKIDUser

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.net.URLConnection
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException

import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.TimeoutCancellationException

import org.json.JSONException
import org.json.JSONObject

// One class serves several suspending blocks: kind picks the block, label records where it resumes.
class CoroutineTask : CoroutineBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the current block: 0 means not yet started, and each branch sets the next
     * value just before a call that may suspend, so the following invokeSuspend jumps to the code
     * after that call. A value the branch does not handle ends in StateErrors.illegalState.
     */
    var label: Int = 0
    /**
     * Set once by a constructor and never changed. create, invoke and invokeSuspend all branch on
     * it, and any value outside 0 to 17 is treated as kind 18, since create builds kind 18 in its
     * else arm.
     */
    val kind: Int
    /**
     * extra, target and input first hold a kind's arguments and are later reused to save locals
     * across a suspension. Which value sits in which slot differs per kind, so each read in
     * invokeSuspend must match the slot its constructor and create wrote.
     */
    var extra: Any? = null
    var target: Any? = null
    /**
     * The one slot that is never reassigned. Every create branch hands it to the matching
     * constructor parameter of the new copy, so it reaches each fresh run unchanged.
     */
    val captured: Any?
    var input: Any? = null

    /**
     * Used only for kind 13. The kind 13 branch of create reads input, extra, target and captured
     * back in exactly these positions, so a slot change here must be matched there.
     */
    constructor(
        config: ads_mobile_sdk.ve2?,
        state: ads_mobile_sdk.it1?,
        loader: ads_mobile_sdk.wt1?,
        request: JsonNode?,
        completion: TaskContinuation?
    ) : super(2, completion) {
        kind = 13
        input = loader
        extra = request
        target = config
        captured = state
    }

    /**
     * Used for kind 0, both by create and as the per-command block built in kind 1. input stays
     * unset here until create stores the StartMode in it.
     */
    constructor(source: FlowSource?, sink: ProducerSink?, pending: Any?, completion: TaskContinuation?) : super(2, completion) {
        kind = 0
        target = source
        captured = sink
        extra = pending
    }

    /**
     * Used for kind 1. input holds the value that each kind-0 block built later receives as its
     * pending value in extra.
     */
    constructor(
        strategy: StartStrategy?,
        source: FlowSource?,
        sink: ProducerSink?,
        value: Any?,
        completion: TaskContinuation?
    ) : super(2, completion) {
        kind = 1
        extra = strategy
        target = source
        captured = sink
        input = value
    }

    /**
     * Shared by kinds 7 and 8, which read extra as the bridge, target as the request, input as the
     * key and captured as the reply channel.
     */
    constructor(
        bridge: MediaBridge?,
        request: MediaRequest?,
        key: Any?,
        reply: ReplyChannel?,
        completion: TaskContinuation?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        extra = bridge
        target = request
        input = key
        captured = reply
    }

    /**
     * Used for kind 9. extra starts empty and later keeps the cache manager across the fetch.
     */
    constructor(bridge: MediaBridge?, sources: List<*>?, key: Any?, completion: TaskContinuation?) : super(2, completion) {
        kind = 9
        target = bridge
        captured = sources
        input = key
    }

    /**
     * Used for kinds 2 and 17. Only captured is set here; for kind 2, create then fills input with
     * the settings JSON.
     */
    constructor(value: Any?, completion: TaskContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        captured = value
    }

    /**
     * Used for kinds 12 and 15, which invoke builds directly without going through create.
     */
    constructor(first: Any?, second: Any?, completion: TaskContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        target = first
        captured = second
    }

    /**
     * Used for kinds 3, 6, 11 and 18. The four arguments go to input, extra, target and captured
     * in that order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: TaskContinuation?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        input = first
        extra = second
        target = third
        captured = fourth
    }

    /**
     * Used for kinds 10 and 16. extra holds the listener name used in the log line, and input
     * holds the listener call.
     */
    constructor(
        name: String?,
        listener: Any?,
        completion: TaskContinuation?,
        first: Any?,
        second: Any?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        extra = name
        input = listener
        target = first
        captured = second
    }

    /**
     * Used for kinds 4, 5 and 14. Here the kind comes first, and input is left empty for create to
     * fill from invoke's first argument.
     */
    constructor(kind: Int, completion: TaskContinuation?, value: Serializable?, first: Any?, second: Any?) : super(2, completion) {
        this.kind = kind
        extra = first
        target = second
        captured = value
    }

    /**
     * Builds a fresh, unstarted copy for a new run by casting the stored slots back to their types
     * and passing them to the constructor that kind uses. For kinds 0, 2, 4, 5 and 14, value
     * becomes the copy's input; every other kind ignores it. A slot holding the wrong type fails
     * here with ClassCastException.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        val captured = this.captured
        when (kind) {
            0 -> {
                val task = CoroutineTask(target as FlowSource, captured as ProducerSink, extra, completion)
                // The StartMode passed through invoke lands in input, where invokeSuspend reads it
                // as the command to act on.
                task.input = value
                return task
            }
            // Kind 1 keeps its own stored input instead of taking the new value.
            1 -> return CoroutineTask(extra as StartStrategy, target as FlowSource, captured as ProducerSink, input, completion)
            2 -> {
                val task = CoroutineTask(captured as RemoteSettingsSource, completion, 2)
                // The JSONObject handed to invoke becomes input: it is the settings document
                // parsed in invokeSuspend.
                task.input = value
                return task
            }
            // target carries the success callback, itself a CoroutineTask, which kind 3 runs as a
            // two-argument function once the body is parsed.
            3 -> return CoroutineTask(
                input as UrlProvider,
                extra as Map<*, *>,
                target as CoroutineTask,
                captured as ErrorCallback,
                completion,
                3
            )
            4 -> {
                val database = extra as TransactionDatabase
                val continuation = target as ResumableContinuation
                val task = CoroutineTask(4, completion, captured as TransactionBlock, database, continuation)
                // For kind 4 the TaskScope from invoke becomes input; its context supplies the
                // dispatcher for the transaction.
                task.input = value
                return task
            }
            5 -> {
                val request = extra as AuthRequestData
                val service = target as VkIdAuthService
                val task = CoroutineTask(5, completion, captured as TokenHandler, request, service)
                // Kind 5 keeps the VKIDUser from invoke as input, the user whose token is fetched.
                task.input = value
                return task
            }
            6 -> return CoroutineTask(
                input as AuthSession,
                extra as AuthOutcome,
                target as AuthCallback,
                captured as AuthParams,
                completion,
                6
            )
            7 -> return CoroutineTask(
                extra as MediaBridge,
                target as MediaRequest,
                input,
                captured as ReplyChannel,
                completion,
                7
            )
            8 -> return CoroutineTask(
                extra as MediaBridge,
                target as FileRequest,
                input,
                captured as UriReplyChannel,
                completion,
                8
            )
            9 -> return CoroutineTask(target as MediaBridge, captured as List<*>, input, completion)
            10 -> return CoroutineTask(
                extra as String,
                input,
                completion,
                target as ads_mobile_sdk.av0,
                captured as AdErrorPayload,
                10
            )
            11 -> return CoroutineTask(
                input as ads_mobile_sdk.kn,
                extra as ads_mobile_sdk.sy0,
                target as AdContextHolder,
                captured as ads_mobile_sdk.cy0,
                completion,
                11
            )
            12 -> return CoroutineTask(target as ads_mobile_sdk.bk1, captured as ads_mobile_sdk.ue1, completion, 12)
            13 -> {
                val loader = input as ads_mobile_sdk.wt1
                // request may be null; the run then still stores the ad but skips the video flag
                // scan.
                val request = extra as JsonNode?
                return CoroutineTask(target as ads_mobile_sdk.ve2, captured as ads_mobile_sdk.it1, loader, request, completion)
            }
            14 -> {
                val first = extra as String
                val second = target as String
                val task = CoroutineTask(14, completion, captured as UUID, first, second)
                // Kind 14 stores invoke's first argument as input, read back as the owner passed
                // to ads_mobile_sdk.ue1.a.
                task.input = value
                return task
            }
            15 -> return CoroutineTask(target as ads_mobile_sdk.on2, captured as JobHandle, completion, 15)
            16 -> return CoroutineTask(extra as String, input, completion, target as String, captured as String, 16)
            17 -> return CoroutineTask(captured as ads_mobile_sdk.yq3, completion, 17)
            else -> return CoroutineTask(
                input as ViewRenderer,
                extra as ViewSource,
                target as LayoutSpec,
                captured as AttachCallback,
                completion,
                18
            )
        }
    }

    /**
     * Entry point as a two-argument function. For most kinds it builds a copy through create and
     * starts it with Unit, so every call begins at label 0 regardless of this instance's own
     * label. Kinds not listed here cast the first argument to TaskScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val captured = this.captured
        val unit = UnitValue.INSTANCE
        when (kind) {
            // These kinds cast the first argument to the type their block later reads from input;
            // a mismatched argument throws before the block starts.
            0 -> return (create(p1 as StartMode, p2 as TaskContinuation) as CoroutineTask).invokeSuspend(unit)
            2 -> return (create(p1 as JSONObject, p2 as TaskContinuation) as CoroutineTask).invokeSuspend(unit)
            5 -> return (create(p1 as VKIDUser, p2 as TaskContinuation) as CoroutineTask).invokeSuspend(unit)
            // Kinds 12, 15 and 17 skip create and never read the scope; the copy is built straight
            // from target and captured.
            12 -> {
                val scope = p1 as TaskScope
                val completion = p2 as TaskContinuation
                return CoroutineTask(target as ads_mobile_sdk.bk1, captured as ads_mobile_sdk.ue1, completion, 12)
                    .invokeSuspend(unit)
            }
            14 -> return (create(p1 as ads_mobile_sdk.ue1, p2 as TaskContinuation) as CoroutineTask).invokeSuspend(unit)
            15 -> {
                val scope = p1 as TaskScope
                val completion = p2 as TaskContinuation
                return CoroutineTask(target as ads_mobile_sdk.on2, captured as JobHandle, completion, 15).invokeSuspend(unit)
            }
            17 -> {
                val scope = p1 as TaskScope
                val completion = p2 as TaskContinuation
                return CoroutineTask(captured as ads_mobile_sdk.yq3, completion, 17).invokeSuspend(unit)
            }
            else -> return (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTask).invokeSuspend(unit)
        }
    }

    /**
     * Runs or resumes the block chosen by kind. obj is Unit on the first call and the outcome of
     * the awaited call on each resume, and ResultChecks.throwOnFailure rethrows a failed outcome
     * before it is used. Returns COROUTINE_SUSPENDED while waiting and the block's result
     * otherwise: Unit for most kinds, a ResultBox for kind 9, and the called function's own value
     * for kind 14.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        // Fallback text for media errors whose exception carries no message.
        val unknownError = "Unknown error"
        val unit = UnitValue.INSTANCE
        val captured = this.captured
        // Every suspending call's result is compared with this marker by identity to decide
        // between suspending and carrying on.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            // Acts on one StartMode, chosen by its ordinal: 0 collects the source into the sink
            // and may suspend, 1 returns at once, and 2 either finishes the sink or offers it the
            // pending value. Any other ordinal ends in BranchErrors.noWhenBranch.
            0 -> {
                val sink = captured as ProducerSink
                // Label 1, set before collect, is the only valid resume point here; resuming there
                // means the collection has ended.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(obj)
                    val ordinal = (input as StartMode).ordinal
                    if (ordinal == 0) {
                        val source = target as FlowSource
                        // The label has to be written before collect; otherwise a resume would
                        // re-enter at label 0 and start a second collection.
                        label = 1
                        return if (source.collect(sink, this) === suspended) suspended else unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        val pending = extra
                        // The identity check against Sentinels.NO_VALUE separates having no
                        // pending value, which finishes the sink, from a stored value, even a null
                        // one, which is offered.
                        if (pending === Sentinels.NO_VALUE) {
                            sink.finish()
                            return unit
                        }
                        sink.offerValue(pending)
                        return unit
                    }
                    BranchErrors.noWhenBranch()
                }
                return null
            }
            // Starts sharing according to the strategy. EAGERLY collects at once (label 1). LAZILY
            // first waits on the sink's subscription counts (label 2) and then collects (label 3).
            // Any other strategy feeds its command flow into kind-0 runs (label 4). Resuming at 1,
            // 3 or 4 finishes with Unit; resuming at 2 falls through to the collect below.
            1 -> {
                val source = target as FlowSource
                val sink = captured as ProducerSink
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    }
                    ResultChecks.throwOnFailure(obj)
                } else {
                    ResultChecks.throwOnFailure(obj)
                    val strategy = extra as StartStrategy
                    // Strategies are compared by identity with the two shared instances, so a
                    // custom strategy, even one behaving like either, takes the command branch.
                    if (strategy === StartStrategies.EAGERLY) {
                        label = 1
                        return if (source.collect(sink, this) === suspended) suspended else unit
                    }
                    if (strategy !== StartStrategies.LAZILY) {
                        // The strategy turns the producer's subscription count into a flow of
                        // commands, passed through FlowOps.distinct before use.
                        val commands = FlowOps.distinct(strategy.commandFlow((sink as AbstractProducer).subscriptionCount()))
                        val value = this.input
                        // A kind-0 instance without a completion: it is the per-command function
                        // of a StartMode defined above, carrying the source, the sink and the
                        // stored value as its pending value.
                        val block = CoroutineTask(source, sink, value, null)
                        // Label 4 is written before the channel flow is built and collected, so a
                        // resume after the collection lands in the finishing branch.
                        label = 4
                        val concurrency = FlowDefaults.DEFAULT_CONCURRENCY
                        val transform = TransformBlock(block, null, 0)
                        val policy = OverflowPolicy.SUSPEND
                        val context = NoContext.INSTANCE
                        val collected = FlowBuffers.withBuffer(ChannelFlowImpl(transform, commands, context, -2, policy), 0)
                            .collect(NoOpCollector.INSTANCE, this)
                        return if (collected === suspended) suspended else unit
                    }
                    // Waits for the first subscription count that CountPredicate accepts. When
                    // this suspends, the resume at label 2 falls through to the collect at label
                    // 3.
                    val counts = (sink as AbstractProducer).subscriptionCount()
                    val predicate = CountPredicate(2, null, 0)
                    label = 2
                    if (FlowTerminal.firstMatching(counts, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both directly after the lazy wait and on resume at label 2.
                label = 3
                return if (source.collect(sink, this) !== suspended) unit else suspended
            }
            // Parses the app_quality object of a settings JSON and writes each present value to
            // the settings store, one suspending put at a time: sessions enabled (label 1),
            // session timeout (2), sampling rate (3), cache duration (4) or the one-day default
            // (5), and finally the update time (6). On resume, resumeAt is the label just
            // completed, and the resumeAt <= n tests below skip the puts already done.
            2 -> {
                val settingsSource = captured as RemoteSettingsSource
                val resumeAt = label
                val cacheKey = SettingsStore.CACHE_DURATION
                // These references carry the optional parsed values. They are saved into input,
                // extra and target across each suspension and restored in the matching label
                // branch.
                lateinit var samplingRef: ObjectRef
                lateinit var timeoutRef: ObjectRef
                lateinit var cacheRef: ObjectRef
                when (resumeAt) {
                    0 -> {
                        ResultChecks.throwOnFailure(obj)
                        val json = input as JSONObject
                        Objects.toString(json)
                        samplingRef = ObjectRef()
                        timeoutRef = ObjectRef()
                        cacheRef = ObjectRef()
                        var sessionsEnabled: Boolean? = null
                        // Without app_quality no key is read at all, so the run writes only the
                        // one-day cache default and the update time.
                        if (json.has("app_quality")) {
                            val appQuality = json.get("app_quality") as JSONObject
                            try {
                                // A JSONException while reading sessions_enabled is swallowed by
                                // the outer catch before any other key is read, leaving all four
                                // values unset.
                                sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                                    appQuality.get("sessions_enabled") as Boolean
                                } else {
                                    null
                                }
                                try {
                                    if (appQuality.has("sampling_rate")) {
                                        samplingRef.element = appQuality.get("sampling_rate") as Double
                                    }
                                    if (appQuality.has("session_timeout_seconds")) {
                                        timeoutRef.element = appQuality.get("session_timeout_seconds") as Int
                                    }
                                    if (appQuality.has("cache_duration")) {
                                        cacheRef.element = appQuality.get("cache_duration") as Int
                                    }
                                } catch (e: JSONException) {
                                    // a malformed entry leaves the remaining settings unset
                                }
                            } catch (e: JSONException) {
                                sessionsEnabled = null
                            }
                        }
                        // Only a present sessions_enabled is written. Label 1 is set first so that
                        // the resume restores all three references from the slots filled just
                        // above.
                        if (sessionsEnabled != null) {
                            val store = settingsSource.settingsStore()
                            input = samplingRef
                            extra = timeoutRef
                            target = cacheRef
                            label = 1
                            if (store.put(SettingsStore.SESSIONS_ENABLED, sessionsEnabled, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        cacheRef = target as ObjectRef
                        timeoutRef = extra as ObjectRef
                        samplingRef = input as ObjectRef
                        ResultChecks.throwOnFailure(obj)
                    }
                    // Each later resume branch restores only the references the remaining puts
                    // still read: after label 2 the timeout is no longer needed, and after label 3
                    // only the cache reference is.
                    2 -> {
                        cacheRef = extra as ObjectRef
                        samplingRef = input as ObjectRef
                        ResultChecks.throwOnFailure(obj)
                    }
                    3 -> {
                        cacheRef = input as ObjectRef
                        ResultChecks.throwOnFailure(obj)
                    }
                    4, 5 -> ResultChecks.throwOnFailure(obj)
                    6 -> {
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: a document with sessions_enabled true and session_timeout_seconds 1800
                // writes true at label 1, then 1800 here at label 2, skips the sampling rate, and,
                // with no cache_duration, writes 86400 at label 5 and the time at label 6.
                if (resumeAt <= 1) {
                    val timeout = timeoutRef.element as Int?
                    if (timeout != null) {
                        val store = settingsSource.settingsStore()
                        input = samplingRef
                        extra = cacheRef
                        target = null
                        label = 2
                        if (store.put(SettingsStore.SESSION_TIMEOUT, timeout, this) === suspended) {
                            return suspended
                        }
                    }
                }
                if (resumeAt <= 2) {
                    val samplingRate = samplingRef.element as Double?
                    if (samplingRate != null) {
                        val store = settingsSource.settingsStore()
                        input = cacheRef
                        extra = null
                        target = null
                        label = 3
                        if (store.put(SettingsStore.SAMPLING_RATE, samplingRate, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Starts as Unit and becomes null only when this run found no cache duration,
                // which is what triggers the default below. A resume at label 4 leaves it Unit and
                // so skips the default.
                var cacheStored: Any? = unit
                if (resumeAt <= 3) {
                    val cacheDuration = cacheRef.element as Int?
                    if (cacheDuration == null) {
                        cacheStored = null
                    } else {
                        val store = settingsSource.settingsStore()
                        input = null
                        extra = null
                        target = null
                        label = 4
                        if (store.put(cacheKey, cacheDuration, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // without a cache duration from the server, one day is stored
                if (resumeAt <= 4 && cacheStored == null) {
                    val store = settingsSource.settingsStore()
                    input = null
                    extra = null
                    target = null
                    label = 5
                    if (store.put(cacheKey, 86400, this) === suspended) {
                        return suspended
                    }
                }
                // The update time is written at the end of every run that gets this far, whichever
                // values were present.
                val store = settingsSource.settingsStore()
                val currentTimeMillis = System.currentTimeMillis()
                input = null
                extra = null
                target = null
                label = 6
                return if (store.put(SettingsStore.CACHE_UPDATED_AT, currentTimeMillis, this) === suspended) suspended else unit
            }
            // Fetches JSON over HTTPS and reports through one of two callbacks. A 200 reply is
            // read line by line, joined without line breaks, parsed and passed to the success task
            // in target (label 1). Any other code sends "Bad response code: N" to onError (label
            // 2). An Exception thrown while connecting, reading or parsing, or rethrown on resume
            // at label 1 or 2, becomes failure and is sent to onError (label 3).
            3 -> {
                val onError = captured as ErrorCallback
                val failure: Exception = when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(obj)
                        try {
                            // The cast to HttpsURLConnection throws for a URL that is not HTTPS.
                            // That ClassCastException is caught below, and its message goes to
                            // onError.
                            val connection: URLConnection = (input as UrlProvider).toUrl().openConnection()
                            val httpsConnection = connection as HttpsURLConnection
                            httpsConnection.setRequestMethod("GET")
                            httpsConnection.setRequestProperty("Accept", "application/json")
                            // Each map entry becomes a request header set after Accept, so an
                            // entry named Accept replaces the default. Keys and values must be
                            // Strings, or the cast throws and the request is reported as failed.
                            for (entry in (extra as Map<*, *>).entries) {
                                httpsConnection.setRequestProperty(entry.key as String, entry.value as String)
                            }
                            val responseCode = httpsConnection.getResponseCode()
                            // Example: a 404 reply skips the body and sends "Bad response code:
                            // 404" to onError.
                            if (responseCode == 200) {
                                val inputStream: InputStream = httpsConnection.getInputStream()
                                val reader = InputStreamReader(inputStream)
                                val bufferedReader = BufferedReader(reader)
                                val builder = StringBuilder()
                                while (true) {
                                    val line = bufferedReader.readLine() ?: break
                                    builder.append(line)
                                }
                                bufferedReader.close()
                                inputStream.close()
                                val body = builder.toString()
                                val json = JSONObject(body)
                                val onSuccess = target as CoroutineTask
                                label = 1
                                return if (onSuccess.invoke(json, this) === suspended) suspended else unit
                            }
                            val message = "Bad response code: $responseCode"
                            label = 2
                            return if (onError.invoke(message, this) === suspended) suspended else unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    // A failure delivered when a callback resumes is caught here too, so onError
                    // can follow an onSuccess or onError call that itself failed.
                    1, 2 -> try {
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A failure without a message is reported by its toString, so onError always
                // receives non-null text.
                val message = failure.message ?: failure.toString()
                label = 3
                return if (onError.invoke(message, this) === suspended) suspended else unit
            }
            // Runs captured's TransactionBlock in a context built from the caller's dispatcher,
            // then hands the outcome to the continuation held in target. The context is the
            // dispatcher plus a TransactionElement for it plus a ThreadContextElement that joins
            // that context with the database's suspending transaction context. Across the
            // suspension the continuation is kept in input.
            4 -> {
                val continuation: TaskContinuation
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    continuation = input as TaskContinuation
                    ResultChecks.throwOnFailure(obj)
                    outcome = obj
                } else {
                    ResultChecks.throwOnFailure(obj)
                    // The scope's context must contain an interceptor that is a DispatcherElement;
                    // otherwise the cast fails before any transaction context is built.
                    val element = (input as TaskScope).getCoroutineContext().get(InterceptorKey.KEY)
                    val dispatcher = element as DispatcherElement
                    val database = extra as TransactionDatabase
                    val context = dispatcher.plus(TransactionElement(dispatcher))
                    val suspendingTransactionContext = database.getSuspendingTransactionContext()
                    val transactionContext = context.plus(ThreadContextElement(context, suspendingTransactionContext))
                    continuation = target as ResumableContinuation
                    val block = captured as TransactionBlock
                    // input can hold the continuation because the scope it held is no longer
                    // needed once the context is built.
                    input = continuation
                    label = 1
                    outcome = ContextSwitch.withContext(transactionContext, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Reached directly when withContext returns without suspending and again on resume
                // at label 1, so the continuation is resumed once per completed run.
                continuation.resumeWith(outcome)
                return unit
            }
            // Turns a VKIDUser into an AccessToken in three suspending steps. AuthTaskBlock runs
            // on the IO dispatcher and yields the token (label 1). TokenTaskBlock then runs on IO
            // with the token and a GrantedScopes of the auth key and scopes (label 2). Finally the
            // handler in captured receives the token (label 3). A resume at label 2 goes straight
            // to the handler with the token restored from input.
            5 -> {
                val service = target as VkIdAuthService
                val request = extra as AuthRequestData
                val token: AccessToken
                if (label == 2) {
                    token = input as AccessToken
                    ResultChecks.throwOnFailure(obj)
                } else {
                    val scopes: Set<*>
                    val fetched: Any?
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(obj)
                            val user = input as VKIDUser
                            // scopeText is split at ' ' and the pieces are gathered by
                            // CollectionOps.toSet. The result is saved in input so it survives the
                            // suspension until GrantedScopes is built.
                            scopes = CollectionOps.toSet(TextOps.split(request.scopeText, charArrayOf(' ')) as Iterable<*>)
                            val dispatchers = service.dispatchers
                            val defaultDispatcher = DispatcherSet.DEFAULT
                            val io = IoDispatcher.INSTANCE
                            val sameService = target as VkIdAuthService
                            val block = AuthTaskBlock(request, sameService, user, scopes, null, 2)
                            input = scopes
                            label = 1
                            fetched = ContextSwitch.withContext(io, block, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            scopes = input as Set<*>
                            ResultChecks.throwOnFailure(obj)
                            fetched = obj
                        }
                        3 -> {
                            ResultChecks.throwOnFailure(obj)
                            return unit
                        }
                        else -> {
                            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    token = fetched as AccessToken
                    val authKey = request.authKey
                    val granted = GrantedScopes(authKey, scopes)
                    val dispatchers = service.dispatchers
                    val defaultDispatcher = DispatcherSet.DEFAULT
                    val io = IoDispatcher.INSTANCE
                    val block = TokenTaskBlock(service, token, granted, null, 2)
                    // input now carries the token so that the label 2 resume can give it to the
                    // handler without repeating the earlier steps.
                    input = token
                    label = 2
                    if (ContextSwitch.withContext(io, block, this) === suspended) {
                        return suspended
                    }
                }
                val handler = captured as TokenHandler
                input = null
                label = 3
                return if (handler.invoke(token, this) !== suspended) unit else suspended
            }
            // Delivers an auth result to the session's callback handler, then unlocks the session
            // lock if it is still locked. With no registered listeners nothing is delivered. A
            // failure is mapped to a fail type, delivered, and followed by overwriting the saved
            // state and PKCE verifier. A success with OAuth data goes to handleSuccess, which may
            // suspend (label 1); a success without it is delivered as AuthFailMissingData.
            6 -> {
                val session = input as AuthSession
                val lock = session.lock as LockImpl
                if (label == 0) {
                    ResultChecks.throwOnFailure(obj)
                    val handler = (session.handlerHolder as LazyValue).getValue() as AuthCallbackHandler
                    val authResult = extra as AuthOutcome
                    val callback = target as AuthCallback
                    val params = captured as AuthParams
                    val adapter = AuthCallbackAdapter(12, callback, params)
                    // Label 1 is written before the branch, because only handleSuccess may
                    // suspend, and its resume must go straight to the unlock.
                    label = 1
                    val outcome: Any?
                    if (!(handler.registry.listeners as Set<*>).isEmpty()) {
                        val isSuccess = authResult is AuthSuccess
                        if (!isSuccess) {
                            val fail: AuthFail
                            // Mapping: AuthCanceled becomes AuthFailCancelled, AuthException
                            // passes its error to AuthFailOther, and AuthError gives its reason
                            // and cause to AuthFailApiCall. Any other type ends in an error
                            // instead of a delivery.
                            if (authResult is AuthCanceled) {
                                fail = AuthFailCancelled("User returns to auth activity without auth")
                            } else if (authResult is AuthException) {
                                val error = authResult.error
                                fail = AuthFailOther(error)
                            } else {
                                if (authResult !is AuthError) {
                                    if (isSuccess) {
                                        StateErrors.illegalState("AuthResult is Success and cannot be converted to fail!")
                                        return null
                                    }
                                    BranchErrors.noWhenBranch()
                                    return null
                                }
                                val reason = authResult.reason
                                val cause = authResult.cause
                                fail = AuthFailApiCall(reason, cause)
                            }
                            handler.deliverFailure(fail, adapter)
                            val storage = handler.storage
                            // After every delivered failure, the saved state and the
                            // pkce_code_verifier preference are overwritten through the handler's
                            // storage.
                            storage.saveState("")
                            Prefs.get(storage.context).edit().putString("pkce_code_verifier", "").apply()
                            outcome = unit
                        } else {
                            val success = authResult as AuthSuccess
                            if (success.oauthData != null) {
                                val handled = handler.handleSuccess(success, adapter, this)
                                outcome = if (handled !== suspended) unit else handled
                            } else {
                                handler.deliverFailure(
                                    AuthFailMissingData("OAuth provider response does not have necessary OAuth data."),
                                    adapter
                                )
                                outcome = unit
                            }
                        }
                    } else {
                        outcome = unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(obj)
                }
                // Runs on both the direct path and the label 1 resume, and unlocks only while the
                // lock is still held.
                if (lock.isLocked()) {
                    lock.unlock(null)
                }
                return unit
            }
            // Loads a bitmap through the bridge and answers the reply channel. A non-null,
            // non-failed result goes to sendSuccess (label 2); anything else goes to sendError
            // (label 3) with the exception's message. On resume at label 1 the outcome arrives
            // boxed and is unwrapped through ResultBox.value.
            7 -> {
                val reply = captured as ReplyChannel
                val bridge = extra as MediaBridge
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(obj)
                        val request = target as MediaRequest
                        val key = input
                        label = 1
                        outcome = bridge.loadBitmap(request, key, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(obj)
                        outcome = (obj as ResultBox).value
                    }
                    2, 3 -> {
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A Failure and a null bitmap both take the error path.
                val bitmap = (if (outcome !is Failure) outcome else null) as Bitmap?
                if (bitmap != null) {
                    label = 2
                    return if (bridge.sendSuccess(reply, bitmap, this) !== suspended) unit else suspended
                }
                // Example: a failure whose exception has no message, or a result with no exception
                // found, is reported as "Unknown error", always with the fixed number 13 in the
                // payload.
                val error = ResultBox.exceptionOf(outcome)
                val message = (error ?: Exception("Unknown error")).message
                val text = message ?: unknownError
                val payload = ErrorPayload(text, 13)
                label = 3
                return if (bridge.sendError(reply, payload, this) !== suspended) unit else suspended
            }
            // Follows the same steps as kind 7 for a file request: loadUri's Uri goes to
            // sendSuccess, and an error payload built the same way goes to sendError.
            8 -> {
                val reply = captured as UriReplyChannel
                val bridge = extra as MediaBridge
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(obj)
                        val request = target as FileRequest
                        val key = input
                        label = 1
                        outcome = bridge.loadUri(request, key, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(obj)
                        outcome = (obj as ResultBox).value
                    }
                    2, 3 -> {
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val uri = (if (outcome !is Failure) outcome else null) as Uri?
                if (uri != null) {
                    label = 2
                    return if (bridge.sendSuccess(reply, uri, this) !== suspended) unit else suspended
                }
                val error = ResultBox.exceptionOf(outcome) ?: Exception("Unknown error")
                val message = error.message
                val text = message ?: unknownError
                val payload = ErrorPayload(text, 13)
                label = 3
                return if (bridge.sendError(reply, payload, this) !== suspended) unit else suspended
            }
            // Resolves media sources to a local file Uri and returns it wrapped in a ResultBox
            // rather than Unit. A missing cache manager gives a failed ResultBox at once.
            // Otherwise fetch runs (label 1, with the manager kept in extra), the file is turned
            // into a Uri, and on success the cache remembers the file under the key held in input.
            9 -> {
                val bridge = target as MediaBridge
                val cache: MediaFileCacheManager
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    cache = extra as MediaFileCacheManager
                    ResultChecks.throwOnFailure(obj)
                    outcome = (obj as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(obj)
                    val manager = bridge.cacheManager.getValue() as MediaFileCacheManager?
                    if (manager == null) {
                        val error = Exception("`MediaFileCacheManager` not found, check initialization")
                        // Returned without suspending, so the caller receives the missing manager
                        // as a failure value instead of an exception.
                        return ResultBox(Failure(error))
                    }
                    cache = manager
                    val sources = captured as List<*>
                    extra = manager
                    label = 1
                    outcome = manager.fetch(sources, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val file = (if (outcome is Failure) null else outcome) as File?
                var result: Any? = null
                if (file != null) {
                    try {
                        result = Uri.fromFile(file)
                    } catch (e: Throwable) {
                        // a file without a usable uri is reported as a failure below
                    }
                }
                // remember is called only when a Uri was made, so a failed fetch or conversion is
                // not passed to it. Failures carry fetch's exception, or "Unknown error" when
                // there is none.
                if (result != null) {
                    cache.remember(file, input)
                } else {
                    val error = ResultBox.exceptionOf(outcome)
                    val failure = error ?: Exception("Unknown error")
                    result = Failure(failure)
                }
                return ResultBox(result)
            }
            // Logs the listener name, then passes the ad error and payload to the failure listener
            // call. Label 1 is the only resume point, and it ends with Unit.
            10 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(obj)
                DebugLog.info("Invoking function [onAdFailedToLoad] on listener [", extra as String, "]", null)
                val listenerCall = input as FailureListenerCall
                val error = target as ads_mobile_sdk.av0
                val payload = captured as AdErrorPayload
                label = 1
                return if (listenerCall.call(error, payload, this) === suspended) suspended else unit
            }
            // Runs AdPauseTasks.execute with the ad, its settings, ad.f and the holder's handle.
            // Only after that completes, directly or on resume at label 1, is onPause called on
            // captured.
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(obj)
                } else {
                    ResultChecks.throwOnFailure(obj)
                    val ad = input as ads_mobile_sdk.kn
                    val settings = extra as ads_mobile_sdk.sy0
                    val format = ad.f
                    val handle = (target as AdContextHolder).handle()
                    label = 1
                    if (AdPauseTasks.execute(ad, settings, format, handle, this) === suspended) {
                        return suspended
                    }
                }
                (captured as ads_mobile_sdk.cy0).onPause()
                return unit
            }
            // Waits a delay taken from flags.a for gads:flag_update_delay_sec (label 1), then
            // awaits provider.D (label 2), then calls ads_mobile_sdk.vz.d (label 3), and passes
            // its result with registry and owner to ads_mobile_sdk.gr0.a (label 4). The resumeAt
            // <= n tests skip the steps already done.
            12 -> {
                val loader = target as ads_mobile_sdk.bk1
                val resumeAt = label
                lateinit var registry: ads_mobile_sdk.gr0
                lateinit var owner: ads_mobile_sdk.ue1
                var consent: Any? = null
                when (resumeAt) {
                    0 -> {
                        ResultChecks.throwOnFailure(obj)
                        val flags = loader.f.s
                        val scale = DurationValue.SCALE
                        // A DurationValue of 60 seconds is passed to flags.a together with the
                        // flag name, and the returned DurationValue supplies the delay.
                        val fallback = Durations.of(60, TimeUnitKind.SECONDS)
                        val updateDelay = (flags.a(
                            DurationValue(fallback),
                            "gads:flag_update_delay_sec",
                            ads_mobile_sdk.fo.`a$21`
                        ) as DurationValue).value
                        label = 1
                        if (StdUtils.delay(updateDelay, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> ResultChecks.throwOnFailure(obj)
                    3 -> {
                        owner = extra as ads_mobile_sdk.ue1
                        registry = input as ads_mobile_sdk.gr0
                        ResultChecks.throwOnFailure(obj)
                        consent = obj
                    }
                    4 -> {
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (resumeAt <= 1) {
                    val provider = loader.p
                    // loader.p is checked at each use. When it is null,
                    // Preconditions.throwUninitialized receives the name consentStringsProvider,
                    // and the NullPointerException after it ends the run if that call returns.
                    if (provider == null) {
                        Preconditions.throwUninitialized("consentStringsProvider")
                        throw NullPointerException()
                    }
                    val signal = provider.D
                    label = 2
                    if (signal.await(this) === suspended) {
                        return suspended
                    }
                }
                if (resumeAt <= 2) {
                    registry = loader.i
                    owner = captured as ads_mobile_sdk.ue1
                    val provider = loader.p
                    if (provider == null) {
                        Preconditions.throwUninitialized("consentStringsProvider")
                        throw NullPointerException()
                    }
                    // registry and owner are parked in input and extra so that a resume at label 3
                    // can restore them together with the returned value.
                    input = registry
                    extra = owner
                    label = 3
                    consent = ads_mobile_sdk.vz.d(provider, this)
                    if (consent === suspended) {
                        return suspended
                    }
                }
                // A null value is accepted here and passed on unchanged.
                val consentData = consent as JsonNode?
                input = null
                extra = null
                label = 4
                return if (ads_mobile_sdk.gr0.a(registry, owner, consentData, this) !== suspended) unit else suspended
            }
            // Calls loader.c.a with the request and config (label 1). When the result is non-null,
            // it is stored into state, and, if gads:immersive_video_ads:enabled is true,
            // request.video.flags is scanned for the entry keyed afma_video_player_type. Only a
            // value parsing to 3 leads to ads_mobile_sdk.wt1.a (label 2). A missing request,
            // section, list or entry, another number, or a non-numeric value ends with Unit.
            13 -> {
                val request = extra as JsonNode?
                val loader = input as ads_mobile_sdk.wt1
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(obj)
                            return unit
                        }
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(obj)
                    outcome = obj
                } else {
                    ResultChecks.throwOnFailure(obj)
                    val creator = loader.c
                    val config = target as ads_mobile_sdk.ve2
                    label = 1
                    outcome = creator.a(request, config, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val ad = outcome as ads_mobile_sdk.cy0?
                if (ad != null) {
                    val state = captured as ads_mobile_sdk.it1
                    state.j = ad
                    state.k = ad
                    state.l = ad.d()
                    state.m = ad.d()
                    val flags = loader.f
                    if (flags.a(true, "gads:immersive_video_ads:enabled", ads_mobile_sdk.fo.a) as Boolean) {
                        var video: JsonNode? = null
                        if (request != null) {
                            try {
                                video = request.childObject("video")
                            } catch (e: Exception) {
                                // no usable video section: the player type stays as it is
                            }
                        }
                        if (video != null) {
                            val flagList = ads_mobile_sdk.bw2.e(video, "flags")
                            if (flagList != null) {
                                val size = flagList.items.size
                                var index = 0
                                // Example: with flags [{key: other}, {key: afma_video_player_type,
                                // value: "3"}], index 0 is skipped and index 1 starts the label 2
                                // call. Only the first matching entry is examined, whatever its
                                // value.
                                while (index < size) {
                                    val entry = ads_mobile_sdk.bw2.a(flagList, index)
                                    if (entry == null || ads_mobile_sdk.bw2.a(entry, "key", "") != "afma_video_player_type") {
                                        index++
                                        continue
                                    }
                                    // A NumberFormatException from a non-numeric value ends the
                                    // run the same way as a number other than 3.
                                    try {
                                        if (ads_mobile_sdk.bw2.a(entry, "value", "").toInt() != 3) {
                                            return unit
                                        }
                                    } catch (e: NumberFormatException) {
                                        return unit
                                    }
                                    label = 2
                                    if (ads_mobile_sdk.wt1.a(loader, state, ad, this) === suspended) {
                                        return suspended
                                    }
                                    return unit
                                }
                                return unit
                            }
                        }
                        return unit
                    }
                }
                return unit
            }
            // Calls ads_mobile_sdk.ue1.a with the owner, both strings and the UUID and returns its
            // result directly, including the suspend marker. The label 1 resume returns the value
            // it was resumed with.
            14 -> {
                var outcome: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(obj)
                        outcome = obj
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(obj)
                    val owner = input as ads_mobile_sdk.ue1
                    val first = extra as String
                    val second = target as String
                    val uuid = captured as UUID
                    label = 1
                    outcome = ads_mobile_sdk.ue1.a(owner, first, second, uuid, this)
                }
                return outcome
            }
            // The ad request block is kept in invokeSuspendAdRequest, which reads label on its
            // own.
            15 -> return this.invokeSuspendAdRequest(obj)
            // Logs the listener name, then passes the event name and data to the app event
            // listener call. Label 1 is the only resume point.
            16 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(obj)
                        return unit
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(obj)
                DebugLog.info("Invoking function [onAppEvent] on listener [", extra as String, "]", null)
                val listenerCall = input as AppEventListenerCall
                val name = target as String
                val data = captured as String
                label = 1
                return if (listenerCall.call(name, data, this) === suspended) suspended else unit
            }
            // Runs ads_mobile_sdk.iq3 on owner.d while holding owner.m, with the profile name
            // GMA_WEBVIEW_PROFILE. Locking may suspend (label 1, with mutex, owner and profile
            // kept in input, extra and target), and so may the block (label 2, with the lock kept
            // in input). The lock is released once on each way out: success, a throw while
            // starting the block, or a failed resume at label 2.
            17 -> {
                val lock: LockHandle
                val profile: String
                val owner: ads_mobile_sdk.yq3
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            val heldLock = input as LockHandle
                            try {
                                ResultChecks.throwOnFailure(obj)
                            } catch (e: Throwable) {
                                heldLock.unlock(null)
                                throw e
                            }
                            heldLock.unlock(null)
                            return unit
                        }
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Restored after the lock was acquired while suspended; the lock is held from
                    // here on.
                    profile = target as String
                    owner = extra as ads_mobile_sdk.yq3
                    lock = input as LockHandle
                    ResultChecks.throwOnFailure(obj)
                } else {
                    ResultChecks.throwOnFailure(obj)
                    owner = captured as ads_mobile_sdk.yq3
                    val mutex = owner.m
                    input = mutex
                    extra = owner
                    target = "GMA_WEBVIEW_PROFILE"
                    label = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    lock = mutex
                    profile = "GMA_WEBVIEW_PROFILE"
                }
                // A throw while building or starting the block releases the lock before it
                // propagates, since no later resume will reach an unlock.
                val outcome: Any? = try {
                    val context = owner.d
                    val block = ads_mobile_sdk.iq3(owner, profile, null, 1)
                    input = lock
                    extra = null
                    target = null
                    label = 2
                    ContextSwitch.withContext(context, block, this)
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                if (outcome === suspended) {
                    return suspended
                }
                lock.unlock(null)
                return unit
            }
            else -> {
                // Kind 18, and any unlisted kind: builds a view from the source on the main
                // dispatcher (label 1) and, if one is returned, attaches it with the layout and
                // callback (label 2). A null view ends the run without attaching.
                val renderer = input as ViewRenderer
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(obj)
                            return unit
                        }
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(obj)
                    outcome = obj
                } else {
                    ResultChecks.throwOnFailure(obj)
                    val source = extra as ViewSource
                    label = 1
                    outcome = ContextSwitch.withContext(
                        (renderer.dispatchers as UiDispatchers).main(),
                        ViewFactoryBlock(source, null, 1),
                        this
                    )
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val view = outcome as View? ?: return unit
                val layout = target as LayoutSpec
                val callback = captured as AttachCallback
                label = 2
                return if (renderer.attach(view, layout, false, true, null, callback, this) !== suspended) unit else suspended
            }
        }
    }

    /**
     * Traces one ad request. It opens a span, copies request details into loadRequest.c.a, calls
     * ads_mobile_sdk.on2.a with the parent job, and closes the span once that call ends. Whether
     * hh3.b().a is null picks how the span is made: ux2.a resumes at label 1, hh3.a at label 2,
     * and both labels resume the same way. A throw while starting or on resume goes through
     * reportFailure.
     */
    private fun invokeSuspendAdRequest(obj: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(obj)
                val request = this.target as ads_mobile_sdk.on2
                val tracer = request.e
                val eventName = ads_mobile_sdk.fw0.CUI_NAME_ADREQUEST

                val labels = StdUtils.singleton(request.g.toString())

                val loadRequest = this.target as ads_mobile_sdk.on2
                val requestContext = loadRequest.c
                val parentJob = this.captured as JobHandle

                if (hh3.b().a == null) {
                    val span = ux2.a(tracer, eventName, labels, requestContext)
                    val outcome: Any? = try {
                        // Both branches fill the same fields before the call: null tags become
                        // empty strings, and data.f is set to false.
                        val data = loadRequest.c.a
                        data.a = loadRequest.f
                        data.c = loadRequest.g
                        val source = loadRequest.h
                        data.b = source.primaryTag ?: ""
                        data.f = false
                        data.g = source.secondaryTag ?: ""
                        // The span goes into both input and extra because reportFailure takes a
                        // reporter and a span, and the resume branch reads each from its own slot.
                        this.input = span
                        this.extra = span
                        this.label = 1
                        ads_mobile_sdk.on2.a(loadRequest, parentJob, this)
                    } catch (error: Throwable) {
                        // reportFailure returns Nothing, so once it is entered the span is closed
                        // there and the exception leaves this method.
                        reportFailure(span, span, error)
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    // Closed with no error when on2.a returned without suspending.
                    AuthOutcome.closeFinally(span, null)
                    return unit
                } else {
                    val span = hh3.a(
                        eventName,
                        Empties.list, true
                    )
                    val outcome: Any? = try {
                        val data = loadRequest.c.a
                        data.a = loadRequest.f
                        data.c = loadRequest.g
                        val source = loadRequest.h
                        data.b = source.primaryTag ?: ""
                        data.f = false
                        data.g = source.secondaryTag ?: ""
                        this.input = span
                        this.extra = span
                        this.label = 2
                        ads_mobile_sdk.on2.a(loadRequest, parentJob, this)
                    } catch (error: Throwable) {
                        reportFailure(span, span, error)
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    AuthOutcome.closeFinally(span, null)
                    return unit
                }
            }
            // A failed resume is routed through reportFailure, which closes the span itself; the
            // closeFinally below runs only when the call succeeded.
            1, 2 -> {
                val span = this.extra as ads_mobile_sdk.rg3
                val reporter = this.input as ads_mobile_sdk.rg3
                try {
                    ResultChecks.throwOnFailure(obj)
                } catch (error: Throwable) {
                    reportFailure(reporter, span, error)
                }
                AuthOutcome.closeFinally(span, null)
                return unit
            }
            else -> {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    // Records the failure on the span, maps it to the SDK's error types and closes the span.
    private fun reportFailure(reporter: ads_mobile_sdk.rg3, span: ads_mobile_sdk.rg3, error: Throwable): Nothing {
        // Every path in this block ends in a throw that the catch below receives, so the span is
        // always closed with the final exception before it leaves.
        try {
            // reporter.b sees every error, while reporter.a is skipped for PassThroughError, which
            // is rethrown unchanged.
            reporter.b(error)
            if (error is PassThroughError) {
                throw error
            }
            reporter.a(error)
            // In kotlinx.coroutines, TimeoutCancellationException is a CancellationException, so
            // it must be tested first; otherwise it would be wrapped as ou0 instead of uw0.
            if (error is TimeoutCancellationException) {
                throw ads_mobile_sdk.uw0(error)
            }
            if (error is CancellationException) {
                throw ads_mobile_sdk.ou0(error)
            }
            // mv0 errors keep their own type, and anything else, such as an IOException, is
            // wrapped in tu0.
            if (error is ads_mobile_sdk.mv0) {
                throw error
            }
            throw ads_mobile_sdk.tu0(error)
        } catch (thrown: Throwable) {
            // Rethrowing inside try with closeFinally in finally closes the span with the thrown
            // error and then lets that same error propagate to the caller.
            try {
                throw thrown
            } finally {
                AuthOutcome.closeFinally(span, thrown)
            }
        }
    }
}
