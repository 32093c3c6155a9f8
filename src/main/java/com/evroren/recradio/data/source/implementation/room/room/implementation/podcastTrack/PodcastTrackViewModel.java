/*
 * Gives UI code access to podcast-track storage as an AndroidViewModel, forwarding each
 * data-source call to a PodcastTrackRepository built from the application context. Only
 * removeNewPodcastTrackFlag adds behaviour: it subscribes to the repository's Completable itself
 * and keeps that subscription in a CompositeDisposable that onCleared clears.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.podcastTrack;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.local.IPodcastTracksLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

public class PodcastTrackViewModel extends AndroidViewModel implements IPodcastTracksLocalDataSource {

    private final PodcastTrackRepository repository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PodcastTrackViewModel(Application application) {
        super(application);
        repository = new PodcastTrackRepository(application);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public void deleteByPodcastId(long podcastId) {
        repository.deleteByPodcastId(podcastId);
    }

    @Override
    public LiveData<List<PodcastTrack>> get(long podcastId) {
        return repository.get(podcastId);
    }

    @Override
    public void replace(List<PodcastTrack> podcasts, long podcastId) {
        repository.replace(podcasts, podcastId);
    }

    @Override
    public Completable removeNewPodcastTrackFlag(long podcastId) {
        final Completable completable = repository.removeNewPodcastTrackFlag(podcastId);
        // Subscribing here makes the flag update run even if the caller ignores the return value;
        // because a fromAction Completable is cold, each further subscription by a caller runs the
        // DAO update again.
        compositeDisposable.add(
                completable.subscribe(() -> {
                }, error -> Timber.e(error, "removeNewPodcastTrackFlag"))
        );
        return completable;
    }

    @Override
    protected void onCleared() {
        // Disposes the tracked subscriptions when the ViewModel is destroyed, so their callbacks
        // no longer fire.
        compositeDisposable.clear();
        super.onCleared();
    }
}
