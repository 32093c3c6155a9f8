/*
 * Declares station-tag storage with list-level replace, an observable LiveData read and deleteAll,
 * all of its writes returning nothing.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.StationTag;

import java.util.List;

public interface IStationTagsLocalDataSource {

    void replace(@NonNull List<StationTag> stationTags);

    @NonNull
    LiveData<List<StationTag>> get();

    void deleteAll();
}
