/*
 * Extends the playlistcore list manager for BasePlaylistUnit items played by MediaService, adding
 * a repeat flag and sets of playback-state and repeat listeners. Playback-state and progress
 * callbacks arrive through the two overrides and are passed on to the registered listeners.
 * setRepeat pushes each real change of the flag to the repeat listeners. reset replays the current
 * item from position 0.
 */
package com.evroren.recradio.util.manager

import android.app.Application
import android.content.Intent
import android.os.Build
import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.ProgressListener
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.service.MediaService
import java.lang.ref.WeakReference

class PlaylistManager(app: Application) :
    ListPlaylistManager<BasePlaylistUnit>(app, MediaService::class.java) {

    /**
     * Being sets, registering the same listener twice keeps one entry and one notification per
     * event.
     */
    private val listeners: MutableSet<Listener> = HashSet()
    private val repeatListeners: MutableSet<RepeatListener> = HashSet()

    private var repeat = false

    /**
     * Any state not listed in the when counts as playing.
     */
    val isPlaying: Boolean
        get() = when (currentPlaybackState) {
            // The playback states that do not count as playing
            PlaybackState.RETRIEVING, PlaybackState.PAUSED, PlaybackState.STOPPED, PlaybackState.ERROR -> false
            else -> true
        }

    fun startService(startIntent: Intent) {
        // From Android O a background app must start the service as a foreground service, and the
        // service then has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            application.startForegroundService(startIntent)
        } else {
            application.startService(startIntent)
        }
    }

    fun getAllItems(): MutableList<BasePlaylistUnit> = items

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun addRepeatListener(listener: RepeatListener) {
        repeatListeners.add(listener)
    }

    fun removeRepeatListener(listener: RepeatListener) {
        repeatListeners.remove(listener)
    }

    fun addProgressListener(listener: ProgressListener?) {
        if (listener == null) return
        // Held weakly, so a listener that is otherwise unreferenced can be collected without ever
        // calling removeProgressListener.
        progressListeners.add(WeakReference(listener))
    }

    fun removeProgressListener(listener: ProgressListener?) {
        if (listener == null) return
        // Matches by identity of the referenced object, not by equals.
        progressListeners.removeAll { it.get() === listener }
    }

    fun isRepeat(): Boolean = repeat

    fun setRepeat(repeat: Boolean) {
        // Setting the same value again returns early, so listeners hear only real changes.
        if (this.repeat == repeat) return
        this.repeat = repeat
        repeatListeners.forEach { it.onRepeatChanged(repeat) }
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        // Own listeners are told before the library handles the new state.
        listeners.forEach { it.onPlaybackStateChanged(playbackState) }
        return super.onPlaybackStateChanged(playbackState)
    }

    override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean {
        // Collected references yield null and are skipped, but their entries stay in the list.
        progressListeners.forEach { it.get()?.onProgressUpdated(mediaProgress) }
        return true
    }

    /**
     * Plays the current item again from its start, so that it picks up a changed stream address
     * (PlayHelper.restart, on a bitrate change).
     */
    override fun reset() {
        play(0, false)
    }

    fun togglePlayPause() {
        playlistHandler?.togglePlayPause()
    }

    interface Listener {
        fun onPlaybackStateChanged(playbackState: PlaybackState?)
    }

    interface RepeatListener {
        fun onRepeatChanged(enable: Boolean)
    }

    companion object {
        private const val PREFIX = "playlist_manager."
        const val ACTION_UPDATE_NOTIFICATION = PREFIX + "update_notification"
    }

}
