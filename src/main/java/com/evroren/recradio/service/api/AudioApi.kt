/*
 * Plays playlist items through one of two players and forwards their events to the BaseMediaApi
 * callbacks. playItem records the item, resets the buffer percent and calls prepareAndPlay, which
 * resolves a URI and either prepares MediaPlayer synchronously or hands a MediaItem to
 * AudioPlayer. Each onPrepared override starts its player and PlayerTimer, and pause, seekTo or
 * stop follow the same backend choice. For stations, ICY stream titles go to MetadataManager, and
 * the companion keeps the newest instance.
 */
package com.evroren.recradio.service.api

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.records.Record
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.play.PlayerTimer
import com.evroren.recradio.util.manager.MetadataManager
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.AudioAttributes as PlayerAudioAttributes
import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.icy.IcyInfo
import com.devbrackets.android.exomedia.AudioPlayer
import com.devbrackets.android.exomedia.listener.MetadataListener
import com.devbrackets.android.playlistcore.api.PlaylistItem
import timber.log.Timber

/**
 * Two backends: MediaPlayer when lastItem is a Record, AudioPlayer for every other item.
 * isRecord() picks the backend, so lastItem must be set before any call is routed.
 */
class AudioApi(private val applicationContext: Context) :
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, BaseMediaApi() {

    /**
     * Both players are lazy, but the init block touches each of them, so both are created while
     * AudioApi is constructed.
     */
    private val audioPlayer: AudioPlayer by lazy { createAudioPlayer(this) }
    private val mediaPlayer: MediaPlayer by lazy { createMediaPlayer(this) }

    /**
     * Assigned only in playItem; until the next playItem it decides which player each routed call
     * reaches, and while it is null calls go to AudioPlayer.
     */
    var lastItem: BasePlaylistUnit? = null
        private set

    init {
        // AudioPlayer reports errors, preparation, completion, seeks and buffering to this object,
        // while MediaPlayer reports only preparation and completion to its two listener overloads.
        audioPlayer.listenerMux.errorListener = this
        audioPlayer.listenerMux.preparedListener = this
        audioPlayer.listenerMux.completionListener = this
        audioPlayer.listenerMux.seekCompletionListener = this
        audioPlayer.listenerMux.bufferUpdateListener = this
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnCompletionListener(this)
        audioPlayer.init()
        mediaPlayer.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        // MediaPlayer gets platform attributes with media usage and music content, while
        // AudioPlayer gets media3 attributes that set only the music content type.
        val builder = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        audioPlayer.playerImpl.setAudioAttributes(PlayerAudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build())
        mediaPlayer.setAudioAttributes(builder.build())
    }

    fun handlesItem(item: BasePlaylistUnit): Boolean {
        return item.getMediaType() == BasePlaylistUnit.MEDIA_TYPE_AUDIO
    }

    override fun handlesItem(item: PlaylistItem): Boolean = handlesItem(item as BasePlaylistUnit)

    private fun prepareAndPlay(item: BasePlaylistUnit) {
        // Records use their own Uri and stations always use their stream URL; other items use the
        // downloaded URI when getDownloaded is true, else the media URL, and a null URL leaves uri
        // null.
        val uri: Uri? = when {
            item is Record -> item.getUri()
            item is Station -> item.getMediaUrl()?.let { url -> Uri.parse(url) }
            item.getDownloaded() -> item.getDownloadedMediaUri()?.let { url -> Uri.parse(url) }
            else -> item.getMediaUrl()?.let { url -> Uri.parse(url) }
        }
        Timber.v("audioApi prepareAndPlay called: $uri")
        if(isRecord()) {
            mediaPlayer.setDataSource(uri.toString())
            mediaPlayer.prepare()
            // The duration MediaPlayer reports in milliseconds after preparing is stored on the
            // Record and passed to PlayerTimer.
            mediaPlayer.duration.apply {
                (item as Record).setDuration(this)
                PlayerTimer.setTrackTime(item, this)
            }
        } else {
            val mediaItem = uri?.let(MediaItem::fromUri)
            audioPlayer.setMedia(mediaItem)
            // Each station play installs a new metadata listener bound to that station's URL,
            // replacing the one set for the previous station.
            if(item is Station) {
                val metadataListener = composeMetadataListener(uri.toString())
                audioPlayer.listenerMux.metadataListener = metadataListener
            }
        }
    }

    override fun playItem(item: PlaylistItem) = playItem(item as BasePlaylistUnit)

    fun playItem(item: BasePlaylistUnit) {
        try {
            // lastItem must be assigned before prepareAndPlay, because isRecord inside it reads
            // lastItem to pick the player.
            lastItem = item
            bufferPercent  = 0
            prepareAndPlay(item)
        } catch (e: Exception) {
            // Failures while preparing, such as a bad data source, go to onError instead of
            // propagating to the caller.
            Timber.e("playItemError: be careful! $e")
            onError(e)
        }
    }

    override fun play() {
        val item = lastItem
        // A station is set up again from its URL rather than resumed; other items, or no item,
        // resume on the player isRecord selects.
        if (item is Station) {
            prepareAndPlay(item)
        } else {
            start(isRecord())
        }
    }

    override fun pause() {
        Timber.v("audioApi pause called: ${lastItem is Station}")
        // The station branch and the final branch both pause AudioPlayer, so only a Record reaches
        // MediaPlayer.
        if (lastItem is Station) {
            audioPlayer.pause()
        } else if(isRecord()) {
            mediaPlayer.pause()
        } else {
            audioPlayer.pause()
        }
    }

    override fun stop() {
        Timber.v("audioApi stop called")
        if (isRecord()) {
            mediaPlayer.stop()
        } else {
            audioPlayer.stop()
        }
    }

    override fun setVolume(left: Float, right: Float) {
        Timber.v("audioApi setVolume called")
        if (isRecord()) {
            mediaPlayer.setVolume(left, right)
        } else {
            // AudioPlayer takes one level, so the channels are averaged: left 1.0 and right 0.5
            // give 0.75.
            audioPlayer.setVolume((left + right) / 2f)
        }
    }

    override fun getHandlesOwnAudioFocus(): Boolean = false

    override fun getBufferedPercent(): Int {
        return bufferPercent
    }

    override fun getCurrentPosition(): Long {
        return if (isRecord()) {
            mediaPlayer.currentPosition.toLong()
        } else {
            audioPlayer.playerImpl.getCurrentPosition()
        }
    }

    override fun getDuration(): Long {
        return if (isRecord()) {
            mediaPlayer.duration.toLong()
        } else {
            audioPlayer.duration
        }
    }

    override fun isPlaying(): Boolean {
        return if (isRecord()) {
            mediaPlayer.isPlaying
        } else {
            audioPlayer.playerImpl.isPlaying()
        }
    }

    override fun release() {
        Timber.v("audioApi release called")
        // Both players are released whatever lastItem is, and the lazy properties will not create
        // new ones afterwards.
        mediaPlayer.release()
        audioPlayer.release()
    }

    override fun reset() {
        Timber.v("audioApi reset called")
        if (isRecord()) {
            mediaPlayer.reset()
        } else {
            audioPlayer.reset()
        }
    }

    override fun seekTo(milliseconds: Long) {
        Timber.v("audioApi seekTo called: $milliseconds; ${isRecord()}")
        if (isRecord()) {
            mediaPlayer.seekTo(milliseconds.toInt())
        } else {
            audioPlayer.seekTo(milliseconds)
        }
        // PlayerTimer gets whole seconds, so 90500 ms becomes 90.
        PlayerTimer.setTime(milliseconds / 1000)
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        super.onPrepared()
        start(true)
        PlayerTimer.start()
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
        // Only a Record resumes after a seek, and play then starts MediaPlayer because isRecord is
        // true.
        if(lastItem is Record) {
            play()
        }
    }

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        super.onCompletion()
    }

    override fun onPrepared() {
        super.onPrepared()
        val lastItem = this.lastItem
        // Podcast tracks take their duration from AudioPlayer once prepared, and PlayerTimer gets
        // the same value.
        if (lastItem is PodcastTrack) {
            lastItem.duration = audioPlayer.duration
            PlayerTimer.setTrackTime(audioPlayer.duration, lastItem)
        }
        start(false)
        PlayerTimer.start()
    }

    override fun onBufferingUpdate(percent: Int) {
        super.onBufferingUpdate(percent)
        Timber.v("onBufferingUpdate: $percent")
    }

    override fun onError(e: Exception?): Boolean {
        Timber.e("onError: $e")
        return super.onError(e)
    }

    private fun composeMetadataListener(streamUrl: String): MetadataListener = object : MetadataListener {
        override fun onMetadata(metadata: Metadata) {
            // Copies the entries by index and forwards each IcyInfo title with the stream URL;
            // other entry types are skipped.
            List(metadata.length(), metadata::get).forEach { entry ->
                if (entry is IcyInfo) {
                    MetadataManager.loadMetadata(streamUrl, entry.title)
                }
            }
        }
    }

    private fun isRecord() = lastItem is Record

    private fun start(isMediaPlayer: Boolean) {
        // Before one player starts, if the other is still playing, PlayHelper's stop is called
        // first.
        if (isMediaPlayer) {
            if (audioPlayer.playerImpl.isPlaying()) {
                PlayHelper.getInstance().stop()
            }
            mediaPlayer.start()
        } else {
            if (mediaPlayer.isPlaying) {
                PlayHelper.getInstance().stop()
            }
            audioPlayer.start()
        }
    }

    companion object {
        /**
         * Holds the last instance from newInstance; instance returns null until newInstance has
         * run.
         */
        private var currentInstance: AudioApi? = null

        fun instance() = currentInstance

        fun newInstance(context: Context): AudioApi {
            return AudioApi(context.applicationContext).also { currentInstance = it }
        }

        private fun createAudioPlayer(
            audioApi: AudioApi
        ) : AudioPlayer {
            return AudioPlayer(audioApi.applicationContext)
        }

        private fun createMediaPlayer(
            audioApi: AudioApi
        ) : MediaPlayer {
            // UPSIDE_DOWN_CAKE is API 34, where MediaPlayer gains a constructor taking a Context;
            // older releases use the no-argument one.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                MediaPlayer(audioApi.applicationContext)
            } else {
                return MediaPlayer()
            }
        }
    }
}
