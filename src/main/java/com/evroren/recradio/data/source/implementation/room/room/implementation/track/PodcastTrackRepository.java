package com.evroren.recradio.data.source.implementation.room.room.implementation.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastExtensionsKt;
import com.evroren.recradio.data.source.local.IPodcastTracksLocalDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.ActionCompletable;
import unnamed.CallableSingle;
import unnamed.CloseableUtils;
import unnamed.CompletableTask;
import unnamed.CompletionObserver;
import unnamed.CompletionSource;
import unnamed.Coroutines;
import unnamed.ErrorUtils;
import unnamed.HistoryLiveData;
import unnamed.MultiObserver;
import unnamed.PodcastIdAction;
import unnamed.SchedulerObserver;
import unnamed.SchedulerProvider;
import unnamed.SingleTask;
import unnamed.SwitchDelegate;
import unnamed.TaskScheduler;
import unnamed.TrackAction;
import unnamed.TrackCallback;
import unnamed.UiSchedulers;

public class PodcastTrackRepository implements IPodcastTracksLocalDataSource {

    private final PodcastTrackDao podcastTrackDao;
    /**
     * Cache of per-podcast observables keyed by podcast id. It is guarded by its own monitor in
     * get().
     */
    private final LongSparseArray<HistoryLiveData> podcastTracks = new LongSparseArray<>();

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
    public static CompletionSource createSaveTask(long podcastId, PodcastTrackDaoModel model, PodcastTrackRepository repository) {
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
        // Only a model flagged for refresh touches the table. Rows are deleted by podcast id
        // first, so tracks missing from the new list do not survive, and other podcasts' rows stay
        // untouched.
        if (model.isShouldRefresh()) {
            podcastTrackDao.deleteByPodcastId(podcastId);
            podcastTrackDao.insert(model.getPodcasts());
        }
    }

    private CompletionSource createSaveCompletable(long podcastId, PodcastTrackDaoModel model) throws Exception {
        TrackAction action = new TrackAction(this, model, podcastId, 6);
        // Saving runs on the background scheduler, like the refresh that feeds it.
        return new ActionCompletable(action, 1).subscribeOn(SchedulerProvider.background);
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
    public HistoryLiveData get(long podcastId) {
        // The lock makes check-then-put atomic, so two threads asking for the same id share one
        // observable. Entries are never removed, so the cache grows with each distinct id.
        synchronized (podcastTracks) {
            HistoryLiveData podcastTrackList = podcastTracks.get(podcastId);
            if (podcastTrackList == null) {
                podcastTrackList = podcastTrackDao.getPodcastTracks(podcastId);
                podcastTracks.put(podcastId, podcastTrackList);
            }
            return podcastTrackList;
        }
    }

    /**
     * Marks the incoming tracks against the stored ones and emits them with the refresh flag set.
     * This step writes nothing to the database.
     */
    public SingleTask<PodcastTrackDaoModel> refreshPodcastTrackList(@NonNull final List<PodcastTrack> podcastTrackList,
                                                                    final long podcastId) {
        Callable<PodcastTrackDaoModel> callable = new Callable<PodcastTrackDaoModel>() {
            @Override
            public PodcastTrackDaoModel call() throws Exception {
                // The synchronous read is allowed here because the callable runs on the background
                // scheduler.
                final ArrayList<PodcastTrack> localPodcastTrackList = new ArrayList<>(podcastTrackDao.getPodcastTracksSync(podcastId));
                final ArrayList<PodcastTrack> podcastTracks = new ArrayList<>();
                for (PodcastTrack podcastTrack : podcastTrackList) {
                    final boolean isNew = PodcastExtensionsKt.isPodcastTrackNew(localPodcastTrackList, podcastTrack.id);
                    // A track stays new only if it is flagged new and isPodcastTrackNew is false
                    // for the stored list. For example, flag true and result false keeps true;
                    // flag true and result true gives false.
                    podcastTrack.setNew(podcastTrack.isNew() && !isNew);
                    // The caller's PodcastTrack objects are modified in place, not copied.
                    podcastTracks.add(podcastTrack);
                }
                // The refresh flag is always passed as true here, so saveIfRefreshed always
                // rewrites this podcast's rows.
                return new PodcastTrackDaoModel(podcastTracks, true);
            }
        };
        return new CallableSingle(callable, 2).subscribeOn(SchedulerProvider.background);
    }

    @Override
    public CompletableTask removeNewPodcastTrackFlag(final long podcastId) {
        PodcastIdAction action = new PodcastIdAction(this, podcastId);
        return new ActionCompletable(action, 1).subscribeOn(SchedulerProvider.background);
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull final List<PodcastTrack> podcastTracks, final long podcastId) {
        // The refresh result is mapped by saveMapper into a save task, and its outcome reaches the
        // main-thread observer.
        SingleTask<PodcastTrackDaoModel> refreshTask = refreshPodcastTrackList(podcastTracks, podcastId);
        PodcastIdAction saveMapper = new PodcastIdAction(this, podcastId);
        TaskScheduler mainThread = UiSchedulers.mainThread();
        TrackCallback completeCallback = new TrackCallback(21);
        SwitchDelegate errorCallback = new SwitchDelegate(15);
        MultiObserver observer = new MultiObserver(0, errorCallback, completeCallback);
        try {
            CompletionObserver downstream = new SchedulerObserver(observer, mainThread);
            try {
                MultiObserver saveObserver = new MultiObserver(4, downstream, saveMapper);
                // Downstream receives its subscription handle before the upstream subscribe, so it
                // holds the handle before any event arrives.
                downstream.onSubscribe(saveObserver);
                refreshTask.subscribe(saveObserver);
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Order: throwIfFatal runs first, then the error is reported, and only then is it
                // wrapped as a NullPointerException carrying the original cause.
                Coroutines.throwIfFatal(e);
                CloseableUtils.reportError(e);
                Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ErrorUtils.wrapAsNullPointer(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
