/*
 * Base adapter for media players. It implements ExoMedia's listener interfaces and relays each
 * event to the playlistcore MediaStatusListener, passing itself as the player. Events that arrive
 * before a listener is set are dropped.
 */
package com.evroren.recradio.service.api

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener
import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnErrorListener
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener
import com.devbrackets.android.playlistcore.api.MediaPlayerApi
import com.devbrackets.android.playlistcore.api.PlaylistItem
import com.devbrackets.android.playlistcore.listener.MediaStatusListener

/**
 * Passes the player's events on to the playlist handler that set itself as status listener.
 */
abstract class BaseMediaApi : MediaPlayerApi<PlaylistItem>, OnPreparedListener, OnCompletionListener,
    OnErrorListener, OnSeekCompletionListener, OnBufferUpdateListener {

    /**
     * Last percentage from onBufferingUpdate, kept for subclasses; it is 0 until the first update.
     */
    protected var bufferPercent = 0
    private var statusListener: MediaStatusListener? = null

    override fun setMediaStatusListener(listener: MediaStatusListener) {
        statusListener = listener
    }

    override fun onPrepared() {
        statusListener?.onPrepared(this)
    }

    override fun onCompletion() {
        statusListener?.onCompletion(this)
    }

    /**
     * Returns the listener's answer on whether it handled the error, or false when no listener is
     * set.
     */
    override fun onError(e: Exception?): Boolean = statusListener?.onError(this) ?: false

    override fun onSeekComplete() {
        statusListener?.onSeekComplete(this)
    }

    override fun onBufferingUpdate(percent: Int) {
        // Stored before forwarding, so the value is current even when no listener is set.
        bufferPercent = percent
        statusListener?.onBufferingUpdate(this, percent)
    }
}
