package com.evroren.recradio.chat.api

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps at most one voice message playing. playing gives the client id of the message that plays,
 * or "" when none does.
 */
class PlayerPool {

    private var player: AudioPlayer? = null
    private var playerDisposable: Disposable? = null
    private val playingSubject = BehaviorSubject.createDefault("")

    val playing: Observable<String> = playingSubject

    /**
     * Starts the message, or stops it when it is the one playing.
     */
    fun toggle(clientId: String, source: AudioSource) {
        val wasPlaying = playingSubject.value == clientId
        stop()
        if (wasPlaying) return
        val audioPlayer = AudioPlayer(source)
        player = audioPlayer
        playingSubject.onNext(clientId)
        playerDisposable = audioPlayer.events.subscribe {
            if (it != AudioPlayer.PlayerEvent.PLAY) stop()
        }
        audioPlayer.play()
    }

    fun stop() {
        playerDisposable?.dispose()
        player?.release()
        player = null
        playingSubject.onNext("")
    }
}
