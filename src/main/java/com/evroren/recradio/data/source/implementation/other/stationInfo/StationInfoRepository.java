/*
 * Process-wide holder of one `MutableLiveData` for station info, shared by every caller through a
 * lazily created singleton.
 */
package com.evroren.recradio.data.source.implementation.other.stationInfo;

import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.data.model.stationInfo.StationInfoResponse;

public class StationInfoRepository {
    private final MutableLiveData<StationInfoResponse> stationInfoResponseData =
            new MutableLiveData<>();

    public static StationInfoRepository getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }
    public MutableLiveData<StationInfoResponse> getStationInfo() {
        return stationInfoResponseData;
    }

    /**
     * The nested class is initialized on the first `getInstance` call; JVM class initialization
     * creates the instance exactly once.
     */
    private static class INSTANCE_HOLDER {

        public static final StationInfoRepository INSTANCE = new StationInfoRepository();

    }
}
