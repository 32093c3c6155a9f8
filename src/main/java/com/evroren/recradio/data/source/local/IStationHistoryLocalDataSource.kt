/*
 * Local data source contract that takes a station's track history list.
 */
package com.evroren.recradio.data.source.local

import com.evroren.recradio.data.model.station.Track

interface IStationHistoryLocalDataSource {
    fun setHistory(stationHistory: List<Track>)
}
