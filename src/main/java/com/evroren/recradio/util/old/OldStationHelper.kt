/*
 * Reorders stations by a prefix order saved in the default shared preferences as a size key plus
 * one key per index. sortStationList first places stations in that saved order, then appends the
 * rest in their input order; for example, a saved order b, a with stations a, b, c gives b, a, c.
 */
package com.evroren.recradio.util.old

import android.content.Context
import android.preference.PreferenceManager
import com.evroren.recradio.data.model.stations.Station

object OldStationHelper {

    private const val PARAM_ORDER = "order"

    /** Loads an array of prefixes stored as shared prefs array */
    @Synchronized
    private fun loadArray(context: Context): Array<String?> {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // With no saved size the array is empty, and the input order is kept.
        val size = prefs.getInt("${PARAM_ORDER}_size", 0)
        val array = arrayOfNulls<String>(size)
        for (i in 0 until size) {
            // A missing index key yields null, which the find below never matches.
            array[i] = prefs.getString("${PARAM_ORDER}_$i", null)
        }
        return array
    }

    fun sortStationList(
        context: Context,
        stations: List<Station>
    ): ArrayList<Station> {
        val order = loadArray(context)
        val ordered = ArrayList<Station>()
        for (prefix in order.asIterable().toCollection(ArrayList())) {
            val foundStation = stations.find { station ->
                prefix != null && station.prefix == prefix
            }
            if (foundStation != null) {
                ordered.add(foundStation)
            }
        }
        for (station in stations) {
            // Uses equals, so a station already placed by prefix is not added again.
            if (ordered.contains(station)) continue
            ordered.add(station)
        }
        return ordered
    }
}
