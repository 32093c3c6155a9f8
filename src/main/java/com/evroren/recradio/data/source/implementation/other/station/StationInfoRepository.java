/*
 * Keeps one process-wide MutableLiveData of station info behind a lazily created singleton, so
 * every caller of getStationInfo reads and writes the same holder.
 */
package com.evroren.recradio.data.source.implementation.other.station;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.data.model.station.StationInfoResponse;

public class StationInfoRepository {

    /**
     * The instance is built when this holder class is first initialized, normally on the first
     * getInstance call; class initialization runs only once, so concurrent first calls still get
     * one object.
     */
    public static class INSTANCE_HOLDER {
        public static final StationInfoRepository INSTANCE = new StationInfoRepository();

        private INSTANCE_HOLDER() {
        }
    }

    public static StationInfoRepository getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    @NonNull
    private final MutableLiveData<StationInfoResponse> stationInfoResponseData = new MutableLiveData<>();

    @NonNull
    public MutableLiveData<StationInfoResponse> getStationInfo() {
        return stationInfoResponseData;
    }

}
