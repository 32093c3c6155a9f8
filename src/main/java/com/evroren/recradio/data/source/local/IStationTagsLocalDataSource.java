package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.stations.StationTag;

import java.util.List;

import unnamed.HistoryLiveData;

public interface IStationTagsLocalDataSource {

    /**
     * Tags arrive as a whole list; no single-tag insert is offered.
     */
    void replace(@NonNull List<StationTag> stationTags);

    @NonNull
    HistoryLiveData get();

    void deleteAll();
}
