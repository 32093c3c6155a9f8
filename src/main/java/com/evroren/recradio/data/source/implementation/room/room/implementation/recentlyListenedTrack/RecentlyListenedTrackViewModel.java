/*
 * Gives UI code access to recently listened tracks as an AndroidViewModel that forwards each call
 * to a RecentlyListenedTrackRepository created from the application context; it holds no other
 * state, so deleteAll and insert return at once while the repository does the database work on the
 * io scheduler.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recentlyListenedTrack;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack;
import com.evroren.recradio.data.source.local.IRecentlyListenedTracksLocalDataSource;

import java.util.List;

public class RecentlyListenedTrackViewModel extends AndroidViewModel implements IRecentlyListenedTracksLocalDataSource {

    private final RecentlyListenedTrackRepository repository;

    public RecentlyListenedTrackViewModel(Application application) {
        super(application);
        repository = new RecentlyListenedTrackRepository(application);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public LiveData<List<RecentlyListenedTrack>> get() {
        // Returns the repository's single LiveData, so every observer shares the same query.
        return repository.get();
    }

    @Override
    public void insert(RecentlyListenedTrack track) {
        repository.insert(track);
    }
}
