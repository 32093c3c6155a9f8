/*
 * Stores each podcast's track list in the Room database and caches one observable list per podcast
 * id. replace() chains two io-scheduler steps: refreshPodcastTrackList reads the stored tracks and
 * recomputes each incoming track's new flag. The save task then deletes that podcast's rows and
 * inserts the refreshed list when the model asks for a refresh. removeNewPodcastTrackFlag returns
 * a deferred task that clears the flags through the DAO. Checked exceptions from these steps are
 * rethrown unchanged through sneakyThrow, and replace() sends failures to RxJavaPlugins.onError on
 * the main thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastExtensionsKt;
import com.evroren.recradio.data.source.local.IPodcastTracksLocalDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class PodcastTrackRepository implements IPodcastTracksLocalDataSource {

    private final PodcastTrackDao podcastTrackDao;
    /**
     * Keyed by podcast id. LongSparseArray is not thread-safe, so get() reads and writes it only
     * while holding a lock on this map.
     */
    private final LongSparseArray<LiveData<List<PodcastTrack>>> podcastTracks = new LongSparseArray<>();

    public PodcastTrackRepository(Context context) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        podcastTrackDao = db.podcastTrackDao();
    }

    // Background work of removeNewPodcastTrackFlag().
    public static void runClearNewFlag(PodcastTrackRepository repository, long podcastId) {
        try {
            repository.clearNewFlag(podcastId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Completion callback of replace(); nothing to do.
    public static void onReplaceComplete() {
        try {
            onReplaced();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Background work that stores the refreshed track list.
    public static void runSaveIfRefreshed(long podcastId, PodcastTrackDaoModel model, PodcastTrackRepository repository) {
        try {
            repository.saveIfRefreshed(model, podcastId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Maps the refreshed track list to the task that stores it.
    public static CompletableSource createSaveTask(long podcastId, PodcastTrackDaoModel model, PodcastTrackRepository repository) {
        try {
            return repository.createSaveCompletable(podcastId, model);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void clearNewFlag(long podcastId) throws Exception {
        podcastTrackDao.removeNewPodcastTrackFlag(podcastId);
    }

    private void saveIfRefreshed(PodcastTrackDaoModel model, long podcastId) throws Exception {
        // refreshPodcastTrackList always builds the model with this flag set to true, so on the
        // replace() path the podcast's rows are always rewritten.
        if (model.isShouldRefresh()) {
            // Deleting by podcast id first keeps other podcasts' tracks while dropping this
            // podcast's tracks that are not in the new list.
            podcastTrackDao.deleteByPodcastId(podcastId);
            podcastTrackDao.insert(model.getTracks());
        }
    }

    private CompletableSource createSaveCompletable(long podcastId, PodcastTrackDaoModel model) throws Exception {
        // The save is a separate deferred task; nothing is written until flatMapCompletable
        // subscribes to it.
        return Completable.fromAction(() -> runSaveIfRefreshed(podcastId, model, this)).subscribeOn(Schedulers.io());
    }

    private static void onReplaced() throws Exception {}

    @Override
    public void deleteAll() {
        podcastTrackDao.deleteAll();
    }

    @Override
    public void deleteByPodcastId(long podcastId) {
        podcastTrackDao.deleteByPodcastId(podcastId);
    }

    @NonNull
    @Override
    public LiveData<List<PodcastTrack>> get(long podcastId) {
        // Example: the first get(7) queries the DAO and caches the result; a later get(7) returns
        // that same LiveData without a new query.
        synchronized (podcastTracks) {
            LiveData<List<PodcastTrack>> podcastTrackList = podcastTracks.get(podcastId);
            if (podcastTrackList == null) {
                podcastTrackList = podcastTrackDao.getPodcastTracks(podcastId);
                podcastTracks.put(podcastId, podcastTrackList);
            }
            return podcastTrackList;
        }
    }

    public Single<PodcastTrackDaoModel> refreshPodcastTrackList(@NonNull final List<PodcastTrack> podcastTrackList,
                                                                    final long podcastId) {
        Callable<PodcastTrackDaoModel> callable = new Callable<PodcastTrackDaoModel>() {
            @Override
            public PodcastTrackDaoModel call() throws Exception {
                final ArrayList<PodcastTrack> localPodcastTrackList = new ArrayList<>(podcastTrackDao.getPodcastTracksSync(podcastId));
                final ArrayList<PodcastTrack> podcastTracks = new ArrayList<>();
                for (PodcastTrack podcastTrack : podcastTrackList) {
                    final boolean alreadySeen = PodcastExtensionsKt.isPodcastTrackAlreadySeen(localPodcastTrackList, podcastTrack.id);
                    // A track stays new only if it is flagged new and isPodcastTrackAlreadySeen is false
                    // for the stored list. For example, flag true and result false keeps true;
                    // flag true and result true gives false.
                    podcastTrack.setNew(podcastTrack.isNew() && !alreadySeen);
                    // The incoming track objects themselves are modified and kept in input order.
                    // An empty input still gives a model marked for refresh, which deletes all
                    // stored tracks of that podcast.
                    podcastTracks.add(podcastTrack);
                }
                return new PodcastTrackDaoModel(podcastTracks, true);
            }
        };
        // Nothing is read until the Single is subscribed, and then the read runs on the io
        // scheduler.
        return Single.fromCallable(callable).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removeNewPodcastTrackFlag(final long podcastId) {
        // Deferred: the DAO update runs on the io scheduler only when the returned Completable is
        // subscribed, and runs again for each further subscription.
        return Completable.fromAction(() -> runClearNewFlag(this, podcastId)).subscribeOn(Schedulers.io());
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull final List<PodcastTrack> podcastTracks, final long podcastId) {
        // The refresh result is mapped by createSaveTask into a save task, and its outcome reaches the
        // main-thread observer.
        Single<PodcastTrackDaoModel> refreshTask = refreshPodcastTrackList(podcastTracks, podcastId);
        // The refresh Single's value becomes the save Completable, so the write starts only after
        // the read and flag update succeed. A failure in either step skips the save and reaches
        // RxJavaPlugins.onError.
        refreshTask.flatMapCompletable(model -> createSaveTask(podcastId, model, this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PodcastTrackRepository::onReplaceComplete, RxJavaPlugins::onError);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the throwable leaves unchanged and the method
        // never returns normally.
        throw (T) thrown;
    }
}
