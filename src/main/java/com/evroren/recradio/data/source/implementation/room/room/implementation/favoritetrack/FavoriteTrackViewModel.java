/*
 * Exposes the favourite-track operations to screens through a ViewModel. Every call is forwarded
 * unchanged to the repository, which does the Room writes, server sync and threading. There is no
 * insertResult or isFavoriteAlreadyAdded here, so insert gives the caller no completion signal.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.source.local.IFavoriteTracksLocalDataSource;

import io.reactivex.Single;

import java.util.List;

/**
 * Pass-through to a per-instance FavoriteTrackRepository. Unlike the station ViewModel it holds no
 * disposables, so callers must dispose their own subscriptions.
 */
public class FavoriteTrackViewModel extends AndroidViewModel implements IFavoriteTracksLocalDataSource {

    private final FavoriteTrackRepository repository;

    public FavoriteTrackViewModel(Application application) {
        super(application);
        // The Application is used as the Context, so the repository does not hold on to a screen.
        repository = new FavoriteTrackRepository(application);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public LiveData<List<FavoriteTrack>> get() {
        return repository.get();
    }

    @Override
    public void insert(FavoriteTrack favoriteTrack) {
        repository.insert(favoriteTrack);
    }

    @Override
    public void delete(long id) {
        // With a session, the row is deleted locally only after the server confirms the removal.
        repository.delete(id);
    }

    @Override
    public Single<List<FavoriteTrack>> getAdd() {
        // Neither this method nor the repository sets a scheduler, so the query runs on whichever
        // thread subscribes.
        return repository.getAdd();
    }

    @Override
    public Single<List<FavoriteTrack>> getRemove() {
        return repository.getRemove();
    }
}
