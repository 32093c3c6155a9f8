package com.evroren.recradio.data.source.implementation.other.station

import androidx.lifecycle.MutableLiveData
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.source.local.IStationHistoryLocalDataSource

/**
 * The track history of the station last asked for (RetrofitStationsDataSource.getHistory), shared
 * by every screen that shows it.
 */
object StationHistoryRepository : IStationHistoryLocalDataSource {
    val stationHistoryLiveData = MutableLiveData<List<Track>>()

    override fun setHistory(stationHistory: List<Track>) {
        stationHistoryLiveData.postValue(stationHistory)
    }
}
