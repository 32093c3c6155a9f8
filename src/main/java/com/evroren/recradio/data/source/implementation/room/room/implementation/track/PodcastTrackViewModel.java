/*
 * Exposes the podcast track data source to the UI layer as an AndroidViewModel and passes each
 * call to a PodcastTrackRepository it creates from the Application. Only removeNewPodcastTrackFlag
 * subscribes here: the task starts at once, its errors are logged with Timber, and its Disposable
 * is kept in a CompositeDisposable that onCleared disposes.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.track;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.local.IPodcastTracksLocalDataSource;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class PodcastTrackViewModel extends AndroidViewModel implements IPodcastTracksLocalDataSource {

    private final PodcastTrackRepository repository;
    /**
     * Holds only the flag-clearing subscriptions. The repository's replace() subscriptions are not
     * tracked here, so onCleared does not stop them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PodcastTrackViewModel(Application application) {
        super(application);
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
        // Errors are logged rather than rethrown, so a failed flag clear does not reach
        // RxJavaPlugins.onError.
        Timber.e(e, "removeNewPodcastTrackFlag");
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
    public LiveData<List<PodcastTrack>> get(long podcastId) {
        return repository.get(podcastId);
    }

    @Override
    public void replace(@NonNull List<PodcastTrack> podcastTracks, long podcastId) {
        repository.replace(podcastTracks, podcastId);
    }

    @Override
    public Completable removeNewPodcastTrackFlag(final long podcastId) {
        final Completable observable = repository.removeNewPodcastTrackFlag(podcastId);
        // Subscribing here starts the flag clear immediately. The same Completable is returned, so
        // a caller that also subscribes runs the DAO update a second time.
        Disposable observer = observable.subscribe(PodcastTrackViewModel::completeRemoveFlag, PodcastTrackViewModel::reportRemoveFlagError);
        compositeDisposable.add(observer);
        return observable;
    }

    @Override
    public void onCleared() {
        // Disposing cancels flag clears that are still pending; the CompositeDisposable disposes
        // at once any subscription added after this.
        compositeDisposable.dispose();
        super.onCleared();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
