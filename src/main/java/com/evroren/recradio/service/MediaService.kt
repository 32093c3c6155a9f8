/*
 * Extends playlistcore's BasePlaylistService: the library runs playback, and this class supplies
 * the manager, a handler with one AudioApi player, and recording. Start and stop of a record
 * arrive as start commands, and any other action falls through to the library. The recording flag
 * is shared between two threads. The main thread sets or clears it, and the record thread polls it
 * between reads and clears it when it ends.
 */
package com.evroren.recradio.service

import android.content.Intent
import com.devbrackets.android.playlistcore.api.MediaPlayerApi
import com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler
import com.devbrackets.android.playlistcore.service.BasePlaylistService
import com.evroren.recradio.App
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.service.api.AudioApi
import com.evroren.recradio.util.manager.PlaylistManager
import com.evroren.recradio.util.manager.record.RecordsUtils
import timber.log.Timber
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * The media service: plays App.playlistManager's items through AudioApi, shows the player
 * notification, and records the live stream of the current station to a file.
 */
class MediaService : BasePlaylistService<BasePlaylistUnit, PlaylistManager>() {

    @JvmField
    @Volatile
    var recording = false

    override fun getPlaylistManager(): PlaylistManager = App.playlistManager

    override fun newPlaylistHandler(): PlaylistHandler<BasePlaylistUnit> {
        NotificationHelperFixed.createNotificationChannels(this)
        val imageProvider = MediaImageProvider(applicationContext) { playlistHandler.updateMediaControls() }
        // With repeat on (the tracks player's button), a finished item plays again from its start.
        return object : PlaylistHandler<BasePlaylistUnit>(javaClass, playlistManager, imageProvider, NotificationHelperFixed(applicationContext)) {
            override fun onCompletion(mediaPlayer: MediaPlayerApi<*>) {
                if (playlistManager.isRepeat()) startItemPlayback(0, false) else super.onCompletion(mediaPlayer)
            }
        }.also { it.mediaPlayers.add(AudioApi.newInstance(applicationContext)) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent also has a null action, so it takes the else branch to the library.
        when (intent?.action) {
            ACTION_START_RECORD -> startRecord()
            ACTION_STOP_RECORD -> recording = false
            else -> return super.onStartCommand(intent, flags, startId)
        }
        // The two record actions skip the library's onStartCommand and return START_NOT_STICKY
        // themselves.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Clearing the flag lets the record thread leave its loop once its current read returns,
        // so it stops writing after the service ends.
        recording = false
        super.onDestroy()
    }

    /**
     * Copies the current station's stream into a new record file until recording is cleared.
     */
    private fun startRecord() {
        // Only a Station has a stream to record here; any other current item, or none, makes the
        // command do nothing.
        val station = playlistManager.currentItem as? Station ?: return
        val url = station.mediaUrl ?: return
        // A start while the flag is already set does nothing.
        if (recording) return
        recording = true
        val file: File = RecordsUtils.newRecordFile(station.title)
        // Network reads are not allowed on the Android main thread, so the copy runs on its own
        // thread.
        thread(name = "record") {
            try {
                URL(url).openStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        // The flag is checked only between reads, so a stop takes effect after a
                        // blocked read returns.
                        while (recording) {
                            val read = input.read(buffer)
                            // -1 means the stream has ended, for example when the server closes
                            // it.
                            if (read < 0) break
                            // Only the bytes actually read are written: a read of 3000 into the
                            // 8192-byte buffer writes indices 0 to 2999, and the stale tail is
                            // skipped.
                            output.write(buffer, 0, read)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure in opening or during the copy is logged and ends the recording; use
                // closes both streams and the partial file stays.
                Timber.e(e)
            }
            // Reset on every exit, so after a stream end or an error a later start can record
            // again.
            recording = false
        }
    }

    companion object {
        const val ACTION_START_RECORD = "record_manager.start_record"
        const val ACTION_STOP_RECORD = "record_manager.stop_record"
    }
}
