package p.haeg.w

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.toJob

internal class EventBus(
    private val scope: CoroutineScope,
) {

    private val mutex: Mutex = Mutex()

    /**
     * Callback sets come from ConcurrentHashMap.newKeySet, so registering the same callback
     * instance twice keeps one entry. Removal needs that same instance.
     */
    private val subscribers = ConcurrentHashMap<AdEvent, MutableSet<(Any?) -> Unit>>()

    private val pendingTasks = ConcurrentHashMap<AdEvent, MutableList<Job>>()

    /**
     * Unregisters a specific callback from an event.
     *
     * @param event     Event type.
     * @param callback  Callback to remove.
     */
    fun <T> unregister(
        event: AdEvent,
        callback: ((T) -> Unit)?,
    ) {
        if (callback == null) {
            return
        }
        runBlocking {
            mutex.withLock {
                subscribers[event]?.remove(callback)
            }
        }
    }

    /**
     * Unregisters a specific callback from an event.
     *
     * @param data Object containing event type and callback.
     */
    fun unregister(data: EventSubscription<*>?) {
        data?.let {
            unregister(it.event, it.callback)
            it.clearCallback()
        }
    }

    /**
     * Unregisters the callbacks from their events.
     *
     * @param data List of objects containing event type and callback.
     */
    fun unregisterAll(data: List<EventSubscription<*>>) {
        data.forEach {
            unregister(it.event, it.callback)
            it.clearCallback()
        }
    }

    /**
     * Registers a callback for a specific event.
     *
     * @param event     Event type.
     * @param callback  Callback function.
     */
    fun <T> collect(
        event: AdEvent,
        callback: (T) -> Unit,
    ) {
        runBlocking {
            mutex.withLock {
                MainThreadWrapper.runSafely {
                    // The cast is unchecked, so a callback expecting another data type fails only
                    // when invoked. dispatch then catches and logs that failure.
                    @Suppress("UNCHECKED_CAST")
                    callback as (Any?) -> Unit
                }?.let { nonNullCallback ->
                    val eventSubscribers = subscribers.getOrPut(event) {
                        ConcurrentHashMap.newKeySet()
                    }
                    eventSubscribers.add(nonNullCallback)
                }
            }
        }
    }

    /**
     * Registers a callback for a specific event using an [EventSubscription].
     *
     * @param data Object containing event type and callback.
     */
    fun register(data: EventSubscription<*>?) {
        data?.let {
            // A null callback returns from register without subscribing.
            collect(it.event, it.callback ?: return)
        }
    }

    /**
     * Registers callbacks for multiple events using a list of [EventSubscription].
     *
     * @param data List of objects containing event type and callback.
     */
    fun register(data: List<EventSubscription<*>>) {
        data.forEach {
            // A null callback skips only that entry; the remaining subscriptions still register.
            collect(it.event, it.callback ?: return@forEach)
        }
    }

    /**
     * Posts an event with data to all subscribed listeners.
     *
     * @param event The event type.
     * @param data  Event data.
     */
    @JvmOverloads
    fun post(
        event: AdEvent,
        data: Any?,
        callback: () -> Unit = {},
    ) {
        // post returns at once. The callback runs later on scope, after every subscriber task for
        // this post has finished.
        scope.launch {
            ensureActive()
            postInternal(this, event, data, callback)
        }
    }

    /**
     * Clears all subscribers.
     */
    private fun clearSubscribers() {
        subscribers.values.forEach { it.clear() }
        subscribers.clear()
    }

    /**
     * Cancels and clears all pending tasks.
     */
    private fun clearTasks() {
        pendingTasks.values.forEach { taskList ->
            synchronized(taskList) { taskList.toList() }.forEach { it.cancel() }
            taskList.clear()
        }
        pendingTasks.clear()
    }

    /**
     * Posts an event to all subscribed listeners.
     */
    private suspend fun postInternal(
        scope: CoroutineScope,
        event: AdEvent,
        data: Any?,
        callback: () -> Unit,
    ) {
        val taskList = LinkedList<Deferred<Unit>>()

        mutex.withLock {
            val eventSubscribers = subscribers[event]

            // Without subscribers the callback runs after the lock is released
            if (eventSubscribers.isNullOrEmpty()) {
                return@withLock
            }

            // Iterating a copy fixes the listener set for this post.
            eventSubscribers.toList().forEach {
                createAsyncAndAddSafelyInList(scope, it, data, taskList)
            }

            // Tasks are recorded while the lock is still held, so syncEventProcessing either sees
            // them or runs before this post.
            addTasks(event, taskList)
        }

        when {
            // This list is empty when there are no subscribers or creating every subscriber task failed.
            taskList.isEmpty() -> callback()
            else -> {
                // If any task is cancelled, for example by releaseResources, awaitAll throws and
                // callback is not invoked.
                taskList.awaitAll()
                callback()
            }
        }
    }

    /**
     * Adds the given tasks to the list of pending tasks.
     *
     * @param event The event to which tasks belong.
     * @param tasks The list of tasks to be added.
     */
    private fun addTasks(
        event: AdEvent,
        tasks: List<Deferred<Unit>>,
    ) {
        val taskList = pendingTasks.getOrPut(event) {
            // Completion handlers remove entries from other threads, so the list is synchronized.
            // pendingTasks therefore holds only unfinished tasks.
            Collections.synchronizedList(LinkedList())
        }

        tasks.forEach { task ->
            taskList.add(task.toJob())

            task.invokeOnCompletion {
                taskList.remove(task.toJob())
            }
        }
    }

    /**
     * Creates an asynchronous [Deferred] task and adds it safely to the provided list.
     *
     * @param scope The [CoroutineScope] in which the coroutine will be launched.
     * @param it The event listener to execute.
     * @param data The data associated with the event.
     * @param list The list where the created task should be added.
     */
    private fun createAsyncAndAddSafelyInList(
        scope: CoroutineScope,
        it: (Any?) -> Unit,
        data: Any?,
        list: MutableList<Deferred<Unit>>,
    ) {
        try {
            list.add(
                scope.async {
                    ensureActive()
                    dispatch(it, data)
                },
            )
        } catch (t: Throwable) {
            // Cancellation is rethrown so it still propagates. Other failures are logged and
            // swallowed, so one listener cannot fail the others or the awaiting post.
            if (t is CancellationException) {
                throw t
            }
            t.saveLog()
        }
    }

    /**
     * Dispatches an event by invoking the given event listener with the provided data.
     *
     * @param eventFunc The event listener to execute.
     * @param data The data associated with the event.
     */
    private fun dispatch(
        eventFunc: (Any?) -> Unit,
        data: Any?,
    ) {
        try {
            eventFunc.invoke(data)
        } catch (t: Throwable) {
            if (t is CancellationException) {
                throw t
            }
            t.saveLog()
        }
    }

    /**
     * Synchronous event processing. Performs the processing of accumulated events.
     *
     * @param events The accumulated events to be processed.
     * @param callback A lambda function to be executed after processing.
     */
    @JvmOverloads
    fun syncEventProcessing(
        vararg events: AdEvent,
        callback: () -> Unit,
    ) {
        // With no events, callback runs synchronously on the caller's thread instead of on scope.
        if (events.isEmpty()) {
            callback()
            return
        }

        scope.launch {
            ensureActive()
            // This waits only for tasks pending when the lock is taken. A post whose launch has
            // not yet reached postInternal is not waited for.
            val tasks = LinkedList<Job>()

            mutex.withLock {
                events.forEach { event ->
                    pendingTasks[event]?.let {
                        tasks.addAll(it)
                    }
                }
            }

            when {
                tasks.isEmpty() -> callback.invoke()
                else -> {
                    ensureActive()
                    // joinAll does not throw for failed or cancelled tasks, so callback still runs
                    // after them.
                    tasks.joinAll()
                    callback.invoke()
                }
            }
        }
    }

    /**
     * Releases resources and clears subscribers and tasks.
     */
    fun releaseResources() {
        runBlocking {
            mutex.withLock {
                // Failures while clearing are swallowed, leaving whatever was cleared before the
                // failure.
                runCatching {
                    clearSubscribers()
                    clearTasks()
                }
            }
        }
    }

    /**
     * Unregisters all callbacks for a specific event.
     *
     * @param event The event type to unregister.
     */
    fun unregisterEvent(event: AdEvent) {
        runBlocking {
            mutex.withLock {
                // The key and its empty set stay, and a later collect reuses that set.
                subscribers[event]?.clear()
            }
        }
    }

}
