/*
 * Contract for observing station info as LiveData and replacing it with a new, possibly null,
 * value.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.StationInfoResponse;

public interface IStationInfoLocalDataSource {

    @NonNull
    LiveData<StationInfoResponse> get();

    void set(@Nullable StationInfoResponse stationInfoResponse);

}
