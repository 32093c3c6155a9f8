/*
 * Exposes favorite podcasts to UI code through a lifecycle-scoped object that builds one
 * FavoritePodcastRepository from the Application context and forwards every interface call to it.
 * Remote sync, status marking and threading all happen in the repository. getAdd and getRemove
 * return its deferred Singles untouched, so subscribers still choose the thread the query runs on.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.source.local.IFavoritePodcastDataSource;

import io.reactivex.Single;

import java.util.List;

public class FavoritePodcastViewModel extends AndroidViewModel implements IFavoritePodcastDataSource {

    private final FavoritePodcastRepository repository;

    public FavoritePodcastViewModel(Application application) {
        super(application);
        repository = new FavoritePodcastRepository(application);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public LiveData<List<FavoritePodcast>> get() {
        return repository.get();
    }

    @Override
    public void insert(FavoritePodcast podcast) {
        repository.insert(podcast);
    }

    @Override
    public void delete(long id) {
        repository.delete(id);
    }

    @Override
    public Single<List<FavoritePodcast>> getAdd() {
        return repository.getAdd();
    }

    @Override
    public Single<List<FavoritePodcast>> getRemove() {
        return repository.getRemove();
    }
}
