/*
 * Exposes the shared station-info `LiveData` to the UI and accepts new values through the local
 * data source interface.
 */
package com.evroren.recradio.data.source.implementation.other.stationInfo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.data.model.stationInfo.StationInfoResponse;
import com.evroren.recradio.data.source.local.IStationInfoLocalDataSource;

public class StationInfoViewModel extends AndroidViewModel implements IStationInfoLocalDataSource {
    private final MutableLiveData<StationInfoResponse> stationInfoLiveData;

    public StationInfoViewModel(Application application) {
        super(application);
        // Takes the repository's single instance, so every view model reads and writes the same
        // value.
        stationInfoLiveData = StationInfoRepository.getInstance().getStationInfo();
    }

    @Override
    public LiveData<StationInfoResponse> get() {
        return stationInfoLiveData;
    }

    @Override
    public void set(StationInfoResponse stationInfoResponse) {
        // `postValue` may be called from any thread and delivers on the main thread; if several
        // posts arrive before delivery, only the last is kept.
        stationInfoLiveData.postValue(stationInfoResponse);
    }
}
