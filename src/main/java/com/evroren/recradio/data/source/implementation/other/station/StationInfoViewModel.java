/*
 * Serves the shared station info holder as an AndroidViewModel that fulfils the local data source
 * contract. Each instance takes the repository's single LiveData, so a value set through one
 * ViewModel reaches observers of every other and survives the ViewModel's own clearing.
 */
package com.evroren.recradio.data.source.implementation.other.station;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.data.model.station.StationInfoResponse;
import com.evroren.recradio.data.source.local.IStationInfoLocalDataSource;

public class StationInfoViewModel extends AndroidViewModel
        implements IStationInfoLocalDataSource {

    public StationInfoViewModel(Application application) {
        super(application);
    }

    /**
     * Taken from the singleton when the object is constructed, so it holds the last posted value
     * even for a freshly created ViewModel.
     */
    @NonNull
    private final MutableLiveData<StationInfoResponse> stationInfoLiveData =
            StationInfoRepository.getInstance().getStationInfo();

    @NonNull
    @Override
    public LiveData<StationInfoResponse> get() {
        return stationInfoLiveData;
    }

    @Override
    public void set(@Nullable StationInfoResponse stationInfoResponse) {
        // postValue may be called from any thread and delivers on the main thread later. A
        // getValue straight after set can still return the old value, and of several posts made
        // before delivery only the last one reaches observers. Null is posted as is.
        stationInfoLiveData.postValue(stationInfoResponse);
    }

}
