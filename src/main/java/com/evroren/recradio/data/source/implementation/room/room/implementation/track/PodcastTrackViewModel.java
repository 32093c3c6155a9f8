package com.evroren.recradio.data.source.implementation.room.room.implementation.track;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.local.IPodcastTracksLocalDataSource;

import java.util.List;

import unnamed.ApplicationViewModel;
import unnamed.CompletableTask;
import unnamed.DisposableBag;
import unnamed.HistoryLiveData;
import unnamed.Logger;
import unnamed.MultiObserver;
import unnamed.TrackCallback;

public class PodcastTrackViewModel extends ApplicationViewModel implements IPodcastTracksLocalDataSource {

    private final PodcastTrackRepository repository;
    private final DisposableBag compositeDisposable = new DisposableBag();

    public PodcastTrackViewModel(Application application) {
        super(application);
        // Each view model owns its own repository, so the per-podcast cache in get() lives only as
        // long as this view model.
        repository = new PodcastTrackRepository(application);
    }

    // Error callback of removeNewPodcastTrackFlag().
    public static void reportRemoveFlagError(Throwable e) {
        try {
            onRemoveFlagError(e);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void onRemoveFlagComplete() throws Exception {}

    private static void onRemoveFlagError(Throwable e) throws Exception {
        Object[] args = new Object[0];
        // Errors are only logged here, and nothing is rethrown to the caller.
        Logger.tree.e(e, "removeNewPodcastTrackFlag", args);
    }

    // Completion callback of removeNewPodcastTrackFlag(); nothing to do.
    public static void completeRemoveFlag() {
        try {
            onRemoveFlagComplete();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public void deleteByPodcastId(long podcastId) {
        repository.deleteByPodcastId(podcastId);
    }

    @NonNull
    @Override
    public HistoryLiveData get(long podcastId) {
        return repository.get(podcastId);
    }

    @Override
    public void replace(@NonNull List<PodcastTrack> podcastTracks, long podcastId) {
        // This subscription is not added to compositeDisposable, so onCleared does not cancel a
        // replace in progress.
        repository.replace(podcastTracks, podcastId);
    }

    @Override
    public CompletableTask removeNewPodcastTrackFlag(final long podcastId) {
        final CompletableTask observable = repository.removeNewPodcastTrackFlag(podcastId);
        TrackCallback completeCallback = new TrackCallback(22);
        TrackCallback errorCallback = new TrackCallback(23);
        MultiObserver observer = new MultiObserver(0, errorCallback, completeCallback);
        observable.subscribe(observer);
        // Kept in the bag so onCleared disposes it if the flag removal has not finished.
        compositeDisposable.add(observer);
        return observable;
    }

    @Override
    public void onCleared() {
        // Disposed before super.onCleared, so no callback from pending work reaches a cleared view
        // model.
        compositeDisposable.dispose();
        super.onCleared();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
