/*
 * Turns a flat list of tracks into a tree of days and then gaps, and holds the list the screen
 * currently shows. sortTracks keys each day by how many calendar days back it lies, so tracks with
 * the same order share one entry, and keys each gap by the hour divided by four.
 * setCurrentSelection writes through LiveData.setValue, so it must run on the main thread.
 */
package com.evroren.recradio.activity.history.fragment

import android.icu.util.Calendar
import androidx.lifecycle.MutableLiveData
import com.evroren.recradio.App
import com.evroren.recradio.R
import com.evroren.recradio.data.model.station.Track
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Groups the history by day, latest day first, and each day by four-hour gap in the order of the
 * hours. The tracks of the chosen day and gap are the current selection, which the list shows.
 */
object HistorySorter {

    val currentSelection = MutableLiveData<List<Track>?>()

    /**
     * Track times are epoch seconds.
     */
    fun sortTracks(list: List<Track>): Map<Day, Map<TimeGap, ArrayList<Track>>> {
        // Taken once, so every track is measured against the same moment.
        val today = Calendar.getInstance()
        val result = sortedMapOf<Day, MutableMap<TimeGap, ArrayList<Track>>>(compareBy { it.order })
        for (track in list) {
            val time = Calendar.getInstance()
            // Seconds become milliseconds: 1,700,000,000 becomes 1,700,000,000,000.
            time.timeInMillis = track.time * 1000
            val day = day(daysBetween(time, today), time)
            val gaps = result.getOrPut(day) { sortedMapOf(compareBy { it.ordinal }) }
            // At 14:30 the gap index is 14 / 4 = 3; hours 0 to 23 give indexes 0 to 5.
            gaps.getOrPut(TimeGap.entries[time[Calendar.HOUR_OF_DAY] / 4]) { ArrayList() }.add(track)
        }
        return result
    }

    fun setCurrentSelection(tracks: List<Track>?) {
        currentSelection.value = tracks
    }

    private fun daysBetween(time: Calendar, today: Calendar): Int {
        val start = today.clone() as Calendar
        start[Calendar.HOUR_OF_DAY] = 0
        start[Calendar.MINUTE] = 0
        start[Calendar.SECOND] = 0
        start[Calendar.MILLISECOND] = 0
        // Any time from today's midnight on, future ones included, counts as today. Otherwise
        // 23:00 yesterday gives 1 hour / 24 hours = 0, plus 1 is 1, and 10:00 two days ago gives
        // 38 / 24 = 1, plus 1 is 2.
        if (!time.before(start)) return 0
        return ((start.timeInMillis - time.timeInMillis) / DAY_MS + 1).toInt()
    }

    private fun day(order: Int, time: Calendar): Day {
        val context = App.context
        val date = SimpleDateFormat("d MMMM", Locale.getDefault()).format(time.time)
        return when (order) {
            0 -> Day(order, context.getString(R.string.today))
            1 -> Day(order, context.getString(R.string.yesterday))
            2 -> Day(order, context.getString(R.string.the_day_before_yesterday))
            else -> Day(order, date)
        }
    }

    private const val DAY_MS = 24 * 60 * 60 * 1000L
}
