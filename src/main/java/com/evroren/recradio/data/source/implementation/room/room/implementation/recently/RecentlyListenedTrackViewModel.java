/*
 * Gives screens access to stored recently listened tracks through an AndroidViewModel that
 * implements IRecentlyListenedTracksLocalDataSource by delegating each call to one
 * RecentlyListenedTrackRepository. Tracks are added one at a time with insert, read back as an
 * observable LiveData list, and cleared with deleteAll; the ViewModel adds no logic of its own.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recently;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.source.local.IRecentlyListenedTracksLocalDataSource;

import java.util.List;

public class RecentlyListenedTrackViewModel extends AndroidViewModel implements IRecentlyListenedTracksLocalDataSource {

    private final RecentlyListenedTrackRepository repository;

    public RecentlyListenedTrackViewModel(Application application) {
        super(application);
        repository = new RecentlyListenedTrackRepository(application);
    }

    @Override
    public void insert(@NonNull RecentlyListenedTrack recentlyListenedTrack) {
        repository.insert(recentlyListenedTrack);
    }

    @Override
    @NonNull
    public LiveData<List<RecentlyListenedTrack>> get() {
        return repository.get();
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
