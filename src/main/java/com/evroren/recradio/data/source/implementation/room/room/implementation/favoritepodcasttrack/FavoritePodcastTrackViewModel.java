/*
 * Exposes favorite podcast tracks to UI code through a lifecycle-scoped object. It builds one
 * FavoritePodcastTrackRepository from the Application context and forwards every interface call to
 * it without change. The remote calls, sync statuses and IO scheduling all live in the repository.
 * The Singles from getAdd and getRemove are passed through still deferred, so subscribers still
 * choose the thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.source.local.IFavoritePodcastTracksLocalDataSource;

import io.reactivex.Single;

import java.util.List;

public class FavoritePodcastTrackViewModel extends AndroidViewModel implements IFavoritePodcastTracksLocalDataSource {

    private final FavoritePodcastTrackRepository repository;

    public FavoritePodcastTrackViewModel(Application application) {
        super(application);
        repository = new FavoritePodcastTrackRepository(application);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public LiveData<List<FavoritePodcastTrack>> get() {
        return repository.get();
    }

    @Override
    public void insert(FavoritePodcastTrack track) {
        repository.insert(track);
    }

    @Override
    public void delete(long id) {
        repository.delete(id);
    }

    @Override
    public Single<List<FavoritePodcastTrack>> getAdd() {
        return repository.getAdd();
    }

    @Override
    public Single<List<FavoritePodcastTrack>> getRemove() {
        return repository.getRemove();
    }
}
