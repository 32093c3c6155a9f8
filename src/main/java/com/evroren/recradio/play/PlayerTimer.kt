/*
 * Tracks how far playback of the current track has run, counting once per second, and reports
 * elapsed seconds, remaining seconds (negative while time remains) and percent progress to weakly
 * held listeners. The setTrackTime overloads set the length and reset the position when the track
 * changes. start launches a coroutine on the shared scope that ticks until the remaining time
 * reaches zero, and pause and stop cancel it. setScope must run before start or the Int-duration
 * setTrackTime, since scope is lateinit. Ad callbacks pause the count when an ad starts and resume
 * it when one completes, but only while a track is set.
 */
package com.evroren.recradio.play

import com.evroren.recradio.ad.AdController
import com.evroren.recradio.ad.AdType
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

object PlayerTimer : AdController.Listener {

    private var job: Job? = null
    private lateinit var scope: CoroutineScope

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    private val currentTime = AtomicInteger(0)
    private val timeLeft = AtomicInteger(0)
    private val maxTimeAtomic = AtomicInteger(0)
    /**
     * Keys sit in a WeakHashMap, so a listener referenced nowhere else can vanish without
     * removeListener; callers copy it with toList inside synchronized because iterating a
     * synchronized set needs its lock.
     */
    private val timeListeners =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<TimeListener, Boolean>()))

    // Stored in seconds, assigned in milliseconds
    var maxTime: Int
        get() = maxTimeAtomic.get()
        /**
         * Integer division truncates, e.g. 215_500 ms becomes 215 s.
         */
        private set(value) {
            maxTimeAtomic.set(value / 1_000)
        }

    val time: Int
        get() = currentTime.get()

    var trackPlaylistUnit: BasePlaylistUnit? = null

    fun addListener(timeListener: TimeListener) {
        timeListeners.add(timeListener)
    }

    /**
     * The sign is kept separately, e.g. -3725 gives hour 1, minute 2, second 5, so "-1:02:05", and
     * 125 gives "2:05".
     */
    fun formattedTime(time: Int): String {
        val timeAbs = abs(time)
        val hour = timeAbs / 3600
        val minute = timeAbs / 60 % 60
        val second = timeAbs % 60
        return (if (hour > 0) {
            "%d:%02d:%02d".format(Locale.US, hour, minute, second)
        } else {
            "%d:%02d".format(Locale.US, minute, second)
        }).run {
            if (time >= 0) {
                this
            } else {
                "-$this"
            }
        }
    }

    fun pause() {
        Timber.v("PlayerTimer: paused")
        // After cancelling, one tick with the frozen values is sent; progress for time 30 and
        // maxTime 120 is 30*100/120 = 25.
        if (job == null || !job!!.isCompleted) {
            job?.cancel()
            job = null
            synchronized(timeListeners) { timeListeners.toList() }.forEach {
                it.onTimerTick(
                    currentTime.get(),
                    timeLeft.get(),
                    runCatching { (time * 100 / maxTime.toFloat()).toInt() }.getOrNull() ?: 0
                )
            }
        }
    }

    fun removeListener(timeListener: TimeListener) {
        timeListeners.remove(timeListener)
    }

    fun setTime(time: Long) {
        Timber.v("PlayerTimer: setTime $time")
        val time = if (time < 0) 0L else time
        // Remaining time is stored negated, e.g. maxTime 200 and time 50 give -150, which start
        // counts up toward 0.
        timeLeft.set((maxTimeAtomic.get() - time.toInt()).unaryMinus())
        currentTime.set(time.toInt())
        Timber.v("PlayerTimer: setTime finished")
    }

    /**
     * Length and position change only when the track differs, so repeated calls for the same track
     * keep the position.
     */
    fun setTrackTime(duration: Long, track: BaseTrackPlaylistUnit?) {
        if (track == null) return
        if (trackPlaylistUnit != track) {
            maxTime = duration.toInt()
            setTime(0)
            trackPlaylistUnit = track
        }
    }

    /**
     * Runs on IO and sets maxTime on every call; stations are ignored, and the position resets
     * only on a new track.
     */
    fun setTrackTime(track: BasePlaylistUnit?, duration: Int) {
        scope.launch(Dispatchers.IO) {
            if (track == null || track is Station) return@launch
            maxTime = duration
            if (PlayerTimer.trackPlaylistUnit != track) {
                setTime(0)
                PlayerTimer.trackPlaylistUnit = track
            }
        }
    }

    fun start() {
        // A live job blocks a second launch, so repeated calls don't double the tick rate.
        if (job == null || job?.isActive == false) {
            job = scope.launch(Dispatchers.IO) {
                // If timeLeft is already 0 or positive, as after stop, the loop ends without a
                // tick.
                while (isActive && timeLeft.get() < 0) {
                    delay(1_000)
                    timeLeft.incrementAndGet()
                    currentTime.incrementAndGet()
                    synchronized(timeListeners) { timeListeners.toList() }.forEach {
                        // Each listener is called on the main thread, one after another.
                        withContext(Dispatchers.Main) {
                            it.onTimerTick(
                                currentTime.get(),
                                timeLeft.get(),
                                runCatching { (time * 100 / maxTime.toFloat()).toInt() }.getOrNull()
                                    ?: 0
                            )
                        }
                    }
                }
            }
        }
    }

    fun stop() {
        Timber.v("PlayerTimer: stopped")
        job?.cancel()
        // trackPlaylistUnit is left set, so a later ad completion calls start, but with timeLeft 0
        // nothing ticks.
        maxTime = 0
        currentTime.set(0)
        timeLeft.set(0)
        job = null
    }

    interface TimeListener {
        fun onTimerTick(currentTime: Int, timeLeft: Int, progress: Int)
    }

    override fun adState(adState: AdState, adType: AdType) {}

    override fun failed(adType: AdType) {}

    override fun forceSkipped(adType: AdType) {}

    override fun completed(adType: AdType) {
        if (trackPlaylistUnit == null) return
        start()
    }

    override fun none(adType: AdType) {}

    override fun ready(adType: AdType) {}

    override fun skipped(adType: AdType) {}

    override fun started(adType: AdType) {
        if (trackPlaylistUnit == null) return
        pause()
    }

}
