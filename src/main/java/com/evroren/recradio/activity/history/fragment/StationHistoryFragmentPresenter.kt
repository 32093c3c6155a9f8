/*
 * Turns the station history stream into day and four-hour time-gap filters and publishes the
 * tracks of the selected bucket. Each non-empty history emission is grouped by HistorySorter into
 * sortedList, both filters are filled, and the first day is selected through filterDay. filterDay
 * and filterTime update selectedDay and selectedTime and hand the matching track list to
 * HistorySorter.setCurrentSelection; filterTime reads selectedDay, so a day must already be set.
 */
package com.evroren.recradio.activity.history.fragment

import android.icu.util.Calendar
import androidx.fragment.app.Fragment
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.source.implementation.other.station.StationHistoryRepository

class StationHistoryFragmentPresenter(val fragment: Fragment) :
        StationHistoryFragmentContract.Presenter() {
    /**
     * Day to time gap to tracks, taken from the last non-empty emission; it stays null until one
     * arrives, and filterDay does nothing while it is null.
     */
    var sortedList: Map<Day, Map<TimeGap, ArrayList<Track>>>? = null
    var selectedDay: Day? = null
    var selectedTime: TimeGap? = null

    init {
        // The fragment is the lifecycle owner here; null or empty lists leave the current grouping
        // and selection as they were.
        StationHistoryRepository.stationHistoryLiveData.observe(fragment) { listData ->
            listData?.let { list ->
                if (list.isNotEmpty()) {
                    sortedList = HistorySorter.sortTracks(list)
                    fillFiltersInit(sortedList)
                    filterDay(sortedList?.keys?.firstOrNull())
                }
            }
        }
    }

    private fun fillFiltersInit(sortedList: Map<Day, Map<TimeGap, List<Track>>>?) {
        executeBounded { view ->
            sortedList?.let {
                view?.fillFilterDays(it.keys.toList())
                view?.fillFilterTimeGaps(it[it.keys.firstOrNull()]?.keys?.toList())
            }
        }
    }

    override fun filterDay(day: Day?) {
        // Each time gap spans four hours of the day
        fun pickCurrentTimeGap(): TimeGap {
            val now = Calendar.getInstance()
            val hour = now[Calendar.HOUR_OF_DAY]
            // Relies on entry order: hour 13 gives 13 / 4 = 3, the fourth entry T1216, and hours 0
            // to 23 map to indexes 0 to 5.
            return TimeGap.entries[hour / 4]
        }
        sortedList?.let { data ->
            if (data.isNotEmpty()) {
                selectedDay = day
                var index = 0
                when {
                    // This branch is taken when the chosen day has the first key's order and that
                    // order is not 0; it selects the last time gap.
                    selectedDay?.order == sortedList?.keys?.firstOrNull()?.order && selectedDay?.order != 0 -> {
                        selectedTime = sortedList?.get(selectedDay)?.keys?.lastOrNull()
                        index = sortedList?.get(selectedDay)?.size?.minus(1) ?: 0
                    }
                    selectedDay?.order == 0 -> {
                        selectedTime = pickCurrentTimeGap()
                        val timeAvailable = sortedList?.get(selectedDay)?.keys?.toList()
                        timeAvailable?.forEachIndexed { i, timeGap ->
                            when (selectedTime) {
                                timeGap -> {
                                    index = i
                                }
                                else -> if (selectedTime !in timeAvailable) {
                                    selectedTime = sortedList?.get(selectedDay)?.keys?.lastOrNull()
                                    index = sortedList?.get(selectedDay)?.size?.minus(1) ?: 0
                                }
                            }
                        }
                    }
                    else -> selectedTime = sortedList?.get(selectedDay)?.keys?.firstOrNull()
                    }
                // The time-gap options are refilled before the index is set, so the index refers
                // to this day's list.
                executeBounded { view -> view?.fillFilterTimeGaps(sortedList?.get(selectedDay)?.keys?.toList()) }
                executeBounded { view -> view?.setTimeGap(index) }
                HistorySorter.setCurrentSelection(sortedList?.get(selectedDay)?.get(selectedTime))
                }
            }
        }

    override fun filterTime(time: TimeGap) {
        selectedTime = time
        HistorySorter.setCurrentSelection(sortedList?.get(selectedDay)?.get(selectedTime))
    }

    override fun onDestroyView() {
        // Clears the published selection when the view goes away.
        HistorySorter.setCurrentSelection(null)
        super.onDestroyView()
    }
}
