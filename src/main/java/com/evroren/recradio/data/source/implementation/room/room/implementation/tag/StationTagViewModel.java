/*
 * Provides station tags to the UI via an AndroidViewModel whose IStationTagsLocalDataSource
 * methods each call the matching method on a StationTagRepository created from the Application.
 * The stored list is written as a whole by replace, observed through get's LiveData and emptied by
 * deleteAll, with nothing returned to signal when a write finishes.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.tag;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.source.local.IStationTagsLocalDataSource;

import java.util.List;

public class StationTagViewModel extends AndroidViewModel implements IStationTagsLocalDataSource {

    private final StationTagRepository repository;

    public StationTagViewModel(Application application) {
        super(application);
        repository = new StationTagRepository(application);
    }

    @Override
    public void replace(@NonNull List<StationTag> stationTags) {
        repository.replace(stationTags);
    }

    @Override
    @NonNull
    public LiveData<List<StationTag>> get() {
        return repository.get();
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
