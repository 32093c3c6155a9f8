/*
 * Wraps one MediaPlayer for a single playback of a voice message and turns its callbacks into
 * PLAY, COMPLETE and ERROR events. The events go out on a PublishSubject, which reaches only
 * subscribers added before an event, so a caller must subscribe before calling play.
 */
package com.evroren.recradio.chat.api

import android.media.MediaPlayer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Plays one voice message once and reports what happens to it.
 */
class AudioPlayer(private val source: AudioSource) {

    enum class PlayerEvent { PLAY, COMPLETE, ERROR }

    private val mediaPlayer = MediaPlayer()
    private val eventSubject = PublishSubject.create<PlayerEvent>()

    val events: Observable<PlayerEvent> = eventSubject

    fun play() {
        mediaPlayer.setOnPreparedListener {
            it.start()
            eventSubject.onNext(PlayerEvent.PLAY)
        }
        mediaPlayer.setOnCompletionListener { eventSubject.onNext(PlayerEvent.COMPLETE) }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener { _, _, _ ->
            eventSubject.onNext(PlayerEvent.ERROR)
            true
        }
        try {
            mediaPlayer.setDataSource(source.path)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            eventSubject.onNext(PlayerEvent.ERROR)
        }
    }

    fun release() {
        mediaPlayer.release()
    }
}
