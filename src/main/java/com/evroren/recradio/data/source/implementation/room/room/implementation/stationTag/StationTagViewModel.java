/*
 * Gives UI code a lifecycle-aware StationTag store: an AndroidViewModel implementing
 * IStationTagsLocalDataSource that forwards get, replace and deleteAll unchanged to its own
 * StationTagRepository.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.stationTag;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.source.local.IStationTagsLocalDataSource;

import java.util.List;

public class StationTagViewModel extends AndroidViewModel implements IStationTagsLocalDataSource {
    private final StationTagRepository repository;

    public StationTagViewModel(Application application) {
        super(application);
        // Made from the Application, which outlives any single activity; this package-private
        // constructor is reachable because both classes share a package.
        repository = new StationTagRepository(application);
    }

    @Override
    public LiveData<List<StationTag>> get() {
        return repository.get();
    }

    @Override
    public void replace(final List<StationTag> dtoList) {
        repository.replace(dtoList);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
