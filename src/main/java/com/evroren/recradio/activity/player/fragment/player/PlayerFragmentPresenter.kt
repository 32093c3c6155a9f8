/*
 * Drives the station player from PlayHelper's playlist and playback state.
 * bindViewAfterTransaction takes the stations out of the playlist and shows the current one. The
 * listeners registered in onCreateView then keep the pager, the now-playing track, the ripple, the
 * clock icon and the record controls in step with playback, metadata, the timer and the alarm.
 * onDestroyView removes those listeners. View actions turn into PlayHelper calls, start or stop
 * intents to MediaService, or requests back to the view.
 */
package com.evroren.recradio.activity.player.fragment.player

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.evroren.recradio.App
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.CurrentTrackItem
import com.evroren.recradio.service.MediaService
import com.evroren.recradio.util.manager.MetadataManager
import com.evroren.recradio.util.manager.TimerManager
import com.evroren.recradio.util.manager.alarm.AlarmManagerRR
import java.util.Locale

/**
 * Presenter of the station player. The stations are those of the playlist PlayHelper plays; the
 * shown one follows what plays. Recording runs in the media service while the stream plays.
 */
class PlayerFragmentPresenter(fragment: Fragment) : PlayerFragmentContract.Presenter() {

    /**
     * Holds the Station items of PlayHelper's playlist in playlist order, taken at bind time.
     * Every play started from this screen uses them as the queue.
     */
    private var stations: List<Station> = emptyList()
    private var currentStation: Station? = null
    /**
     * Only startRecord sets this flag and only stopRecord clears it. recordStartTime holds the
     * wall-clock start of the recording.
     */
    private var recording = false
    private var recordStartTime = 0L
    /**
     * Posts to the main thread, where the record tick and the orphan check run their view calls.
     */
    private val recordHandler = Handler(Looper.getMainLooper())

    private val recordTick = object : Runnable {
        override fun run() {
            // Elapsed whole seconds are shown as minutes and seconds, so 125 s gives "02:05". Past
            // 99 minutes the minutes field grows, so 6000 s gives "100:00".
            val seconds = (System.currentTimeMillis() - recordStartTime) / 1000
            val time = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
            executeBounded { it.setRecTime(time) }
            // Reposts itself every second until stopRecord removes it.
            recordHandler.postDelayed(this, 1000L)
        }
    }

    // Ends a recording that no new view takes over: the player closed rather than turned.
    private val stopOrphanRecord = Runnable { if (recording) stopRecord() }

    private val playHelperListener = object : PlayHelper.Listener {
        override fun retrieving() {
        }

        override fun play(item: BasePlaylistUnit, ad: Boolean) {
            // When a track starts playing, the screen is handed to the tracks player. When a
            // station starts, the pager moves to it and recording is enabled.
            if (item !is Station) {
                executeBounded { it.switchToTracksPlayer() }
                return
            }
            showStation(item)
            executeBounded { it.setRecEnabled(true) }
        }

        // A stopped stream ends its recording.
        override fun stop(ad: Boolean) {
            // Ad stops are skipped, so an ad break does not end a recording. A pause does not end
            // it either.
            if (!ad && recording) {
                stopRecord()
            }
            executeBounded { it.updateRippleAnimation() }
        }

        override fun pause(ad: Boolean) {
            executeBounded { it.updateRippleAnimation() }
        }
    }

    // The now-playing track changes while the station plays.
    private val metadataListener = MetadataManager.Listener {
        // Nothing is shown until a station is current, and currentTrackItem then decides whether
        // the new track applies to it.
        currentStation?.let { station -> executeBounded { it.setCurrentTrackItem(currentTrackItem(station)) } }
    }

    // The clock icon follows the alarm and the sleep timer.
    private fun updateClockEnabled() = executeBounded {
        // The icon is enabled when either the alarm or the timer is on. Each timer and alarm
        // change below re-evaluates both.
        it.setClockEnabled(AlarmManagerRR.getInstance().isAlarmEnabled || TimerManager.getInstance().isTimerEnabled)
    }

    private val timerListener = object : TimerManager.Listener {
        // Ticks of the remaining time do not change the icon.
        override fun onTimeLeft(timeLeftMs: Long) {
        }

        override fun onTimerClear() = updateClockEnabled()

        override fun onTimerSet(timeMs: Long) = updateClockEnabled()

        override fun onTimerFinished() = updateClockEnabled()
    }

    private val alarmListener = object : AlarmManagerRR.Listener {
        override fun onAlarmClear() = updateClockEnabled()

        override fun onAlarmSet() = updateClockEnabled()
    }

    override fun bindViewAfterTransaction(firstTimeCreated: Boolean) {
        super.bindViewAfterTransaction(firstTimeCreated)
        val items = PlayHelper.getInstance().items
        // Non-station items are dropped, so positions are indices in this list, not in
        // PlayHelper's items: items [S1, T1, S2] give stations [S1, S2].
        stations = items.filterIsInstance<Station>()
        // A playlist without stations belongs to the tracks player.
        if (stations.isEmpty() && items.isNotEmpty()) {
            executeBounded { it.switchToTracksPlayer() }
            return
        }
        // A current item that is not a station falls back to the first station. The position falls
        // back to 0 when the current station is missing, so with S2 current in the example above
        // the pager opens at 1. An empty playlist sends an empty list at position 0 and shows no
        // station.
        val current = PlayHelper.getInstance().currentItem as? Station ?: stations.firstOrNull()
        currentStation = current
        val position = if (current == null) 0 else stations.indexOf(current).coerceAtLeast(0)
        executeBounded { it.updateStations(stations, position) }
        if (current != null) {
            showStation(current)
        }
    }

    override fun onCreateView() {
        super.onCreateView()
        // Cancels a stop posted by the previous view's onDestroyView. If this view arrives before
        // the handler runs that stop, the recording goes on.
        recordHandler.removeCallbacks(stopOrphanRecord)
        // Listeners are added here and removed in onDestroyView, so updates reach only a view that
        // exists.
        PlayHelper.getInstance().addListener(playHelperListener)
        MetadataManager.addListener(metadataListener)
        TimerManager.getInstance().addListener(timerListener)
        AlarmManagerRR.getInstance().addListener(alarmListener)
        updateClockEnabled()
        executeBounded {
            it.setRecActive(recording)
            // The record control is enabled according to whether a stream plays now, and shown as
            // active from the kept recording flag.
            it.setRecEnabled(PlayHelper.getInstance().isPlayingStream)
        }
    }

    override fun onDestroyView() {
        // The stop is posted rather than run directly, which leaves a gap in which a recreated
        // view's onCreateView can cancel it.
        recordHandler.post(stopOrphanRecord)
        PlayHelper.getInstance().removeListener(playHelperListener)
        MetadataManager.removeListener(metadataListener)
        TimerManager.getInstance().removeListener(timerListener)
        AlarmManagerRR.getInstance().removeListener(alarmListener)
        super.onDestroyView()
    }

    private fun showStation(station: Station) {
        currentStation = station
        // A station missing from the list leaves the pager where it is but still updates the track
        // and the ripple.
        val position = stations.indexOf(station)
        executeBounded {
            if (position >= 0) {
                it.setPlayStation(position)
            }
            it.setCurrentTrackItem(currentTrackItem(station))
            it.updateRippleAnimation()
        }
    }

    /**
     * The track that metadata reports belongs to the station that plays; other stations show none.
     */
    private fun currentTrackItem(station: Station): CurrentTrackItem {
        val track = if (PlayHelper.getInstance().isPlaying(station)) MetadataManager.getCurrentTrack()?.getTrack() else null
        return CurrentTrackItem(station, track)
    }

    /**
     * A swipe to another station plays it within the same list.
     */
    override fun onStationSelected(station: Station, position: Int) {
        // A selection landing on the station that already plays does nothing, so playback is not
        // restarted.
        if (station == currentStation && PlayHelper.getInstance().isPlaying(station)) {
            return
        }
        currentStation = station
        // The track row updates before play is requested. If the station is not yet playing,
        // currentTrackItem gives it no track until the play callback runs showStation.
        executeBounded { it.setCurrentTrackItem(currentTrackItem(station)) }
        PlayHelper.getInstance().play(station, stations)
    }

    override fun onPlayButtonClick() {
        val station = currentStation ?: return
        // A playing current station is stopped, and otherwise it plays within the station list.
        // With no current station nothing happens.
        if (PlayHelper.getInstance().isPlaying(station)) {
            PlayHelper.getInstance().stop()
        } else {
            PlayHelper.getInstance().play(station, stations)
        }
    }

    override fun onCloseClick() {
        executeBounded { it.activityOnBackPressed() }
    }

    override fun onClockClick() {
        val station = currentStation ?: return
        executeBounded { it.showClockBottomSheet(station) }
    }

    override fun onMoreClick() {
        val station = currentStation ?: return
        executeBounded { it.showMoreBottomSheet(station) }
    }

    /**
     * Recording needs the storage permission; the answer comes back through
     * onWriteExternalStorageGranted or onWriteExternalStorageDenied.
     */
    override fun onRecClick() {
        if (recording) {
            stopRecord()
        } else {
            executeBounded { it.requestWriteExternalStoragePermission() }
        }
    }

    override fun onWriteExternalStorageGranted() {
        // Nothing starts if a recording already runs or no stream plays when the permission answer
        // arrives.
        if (!recording && PlayHelper.getInstance().isPlayingStream) {
            startRecord()
        }
    }

    override fun onWriteExternalStorageDenied() {
        executeBounded { it.showWriteExternalStorageSnackbar() }
    }

    private fun startRecord() {
        recording = true
        recordStartTime = System.currentTimeMillis()
        // MediaService does the recording itself; it is started through an intent with
        // ACTION_START_RECORD sent via App.playlistManager.
        App.playlistManager.startService(Intent(App.context, MediaService::class.java).setAction(MediaService.ACTION_START_RECORD))
        executeBounded { it.setRecActive(true) }
        // The tick is posted at once, so the time shows "00:00" before the first second passes.
        recordHandler.post(recordTick)
    }

    private fun stopRecord() {
        // The flag is cleared first, so a later stop callback or orphan check finds nothing to
        // stop.
        recording = false
        recordHandler.removeCallbacks(recordTick)
        App.playlistManager.startService(Intent(App.context, MediaService::class.java).setAction(MediaService.ACTION_STOP_RECORD))
        executeBounded { it.setRecActive(false) }
    }

    /**
     * Favourites belong to an account, so a logged-out user is sent to log in.
     */
    override fun onFavoriteClick() {
        val station = currentStation ?: return
        if (!SessionService.isAuthorized()) {
            executeBounded { it.openLoginActivity() }
            return
        }
        // Toggles the current station's favourite flag through setFavoriteWithMetrica.
        station.setFavoriteWithMetrica(station, !station.isFavorite)
    }

    override fun onChannelHistoryClicked() {
        val station = currentStation ?: return
        executeBounded { it.openHistoryActivity(station) }
    }

    override fun play(station: Station) {
        PlayHelper.getInstance().play(station, stations)
    }

    override fun stop() {
        PlayHelper.getInstance().stop()
    }

    override fun streamSwitch() {
        PlayHelper.getInstance().recordStreamSwitch()
    }

    override fun isRipplePlaying(): Boolean {
        // The ripple runs only while something plays and that something is not an ad.
        return PlayHelper.getInstance().isPlaying && !PlayHelper.getInstance().isPlayingAd
    }

    override fun getFavorite(): Boolean {
        // Returns false when no station is current.
        return currentStation?.isFavorite ?: false
    }
}
