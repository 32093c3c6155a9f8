package com.evroren.recradio.data.source.implementation.room.room.implementation.tag;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.source.local.IStationTagsLocalDataSource;

import java.util.List;

import unnamed.ApplicationViewModel;
import unnamed.HistoryLiveData;

/**
 * View-model face of the station-tag store. Each method forwards to the repository created in the
 * constructor, so empty lists and failures are handled there, not here.
 */
public class StationTagViewModel extends ApplicationViewModel implements IStationTagsLocalDataSource {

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
    public HistoryLiveData get() {
        return repository.get();
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
