/*
 * Moves favorites from the legacy local database to the server in chunks, with one queue for
 * tracks and one for podcast episodes. migrateIfNeeded posts lock requests for both, loads both
 * lists on an IO thread and starts one request chain per list. Each success sends the next chunk
 * from the main thread until that queue is empty; the chain then posts its unlock and a check that
 * drops the old table only when both locks are free and both queues are empty. Every lock change
 * and check goes through one Handler, so they run in posting order.
 */
package com.evroren.recradio.data.old;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitOldFavoritesMigrateDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class MigrateToNewFavoritesHelper {
    /**
     * Upper bound on favorites per request; for example, 120 queued tracks are sent as 50, then
     * 50, then 20.
     */
    private static final int MAX_MIGRATE_COUNT = 50;

    /**
     * Held while the matching chain still has work; checkMigrationFinished treats a held lock as
     * work in progress. These locks are taken and released only inside Handler posts or inside
     * checkMigrationFinished, which is itself posted, so the holder is always the handler's
     * thread.
     */
    private static final Lock tracksMigrationLock = new ReentrantLock();
    private static final Lock podcastTracksMigrationLock = new ReentrantLock();
    /**
     * Pending queues shared by the loading IO thread and the main-thread callbacks. A failed chunk
     * is put back at the front, which keeps the queue non-empty.
     */
    private static final List<OldFavorite> oldFavoriteTracks = new ArrayList<>();
    private static final List<OldFavorite> oldFavoritePodcastTracks = new ArrayList<>();
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that first loads this
     * class.
     */
    private static final Handler handler = new Handler();

    /**
     * Each call* wrapper runs a method declared as throws Exception and rethrows anything
     * unchanged through sneakyThrow, so RxJava callbacks and lambdas can call it without handling
     * a checked exception.
     */
    public static void callOnTracksMigrationError(Throwable throwable) {
        try {
            onTracksMigrationError(throwable);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void callResumePodcastMigration(Context context, GeneralResponse response) {
        try {
            resumePodcastMigration(context, response);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void callLoadAndMigrateFavorites(OldDBHelper helper, Context context) {
        try {
            loadAndMigrateFavorites(helper, context);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void callResumeTrackMigration(Context context, GeneralResponse response) {
        try {
            resumeTrackMigration(context, response);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void callOnFavoritesLoaded() {
        try {
            onFavoritesLoaded();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void callOnPodcastMigrationError(Throwable throwable) {
        try {
            onPodcastMigrationError(throwable);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static Lock getPodcastTracksMigrationLock() {
        return podcastTracksMigrationLock;
    }

    public static Lock getTracksMigrationLock() {
        return tracksMigrationLock;
    }

    /**
     * Opening the database through the helper may first run the helper's onCreate or onUpgrade.
     */
    public static boolean hasOldFavorites(@NonNull Context context) {
        return new OldDBHelper(context).hasFavoritesTable();
    }

    /**
     * Runs on an IO thread. The track chain starts before the podcast rows are read, so the first
     * track request can already be in flight while podcasts load; clear() removes anything left
     * from an earlier run.
     */
    private static void loadAndMigrateFavorites(OldDBHelper helper, Context context) throws Exception {
        oldFavoriteTracks.clear();
        oldFavoriteTracks.addAll(helper.getTrackFavorites());
        migrateTracks(context);

        oldFavoritePodcastTracks.clear();
        oldFavoritePodcastTracks.addAll(helper.getPodcastFavorites());
        migratePodcastTracks(context);
    }

    private static void onFavoritesLoaded() throws Exception {
    }

    @SuppressLint("CheckResult")
    public static void migrateIfNeeded(@NonNull Context context) {
        // These calls only post lock requests, so the locks are taken later, when the handler
        // thread runs the posts, and before any unlock posted after them.
        lockTracks(true);
        lockPodcastTracks(true);

        OldDBHelper db = new OldDBHelper(context);
        if (db.hasFavoritesTable()) {
            // Read the old favorites on a worker thread, report the outcome on the main thread
            Completable.fromAction(() -> callLoadAndMigrateFavorites(db, context))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MigrateToNewFavoritesHelper::callOnFavoritesLoaded, RxJavaPlugins::onError);
        } else {
            // With no old table there is nothing to migrate, so the lock requests posted above are
            // undone by unlocks posted after them.
            lockTracks(false);
            lockPodcastTracks(false);
        }
    }

    /**
     * Takes the next chunk off the front of the queue and sends it. On an empty queue the chain
     * ends: it posts the unlock, then posts a completion check that runs after that unlock.
     */
    private static void migratePodcastTracks(@NonNull Context context) {
        if (oldFavoritePodcastTracks.size() > 0) {
            final List<OldFavorite> podcastsToMigrate;
            if (oldFavoritePodcastTracks.size() > MAX_MIGRATE_COUNT) {
                // The chunk is copied into a standalone list for the request, and clearing the
                // subList view then removes those first 50 items from the backing queue.
                List<OldFavorite> firstChunk = oldFavoritePodcastTracks.subList(0, MAX_MIGRATE_COUNT);
                podcastsToMigrate = new ArrayList<>(firstChunk);
                firstChunk.clear();
            } else {
                podcastsToMigrate = new ArrayList<>(oldFavoritePodcastTracks);
                oldFavoritePodcastTracks.clear();
            }
            migratePodcastTracks(podcastsToMigrate, context);
        } else {
            lockPodcastTracks(false);
            handler.post(() -> checkMigrationFinished(context));
        }
    }

    private static void migrateTracks(@NonNull Context context) {
        if (oldFavoriteTracks.size() > 0) {
            final List<OldFavorite> tracksToMigrate;
            // With 120 tracks, this branch sends 50 and leaves 70, then sends 50 and leaves 20;
            // the else branch sends the last 20 and empties the queue.
            if (oldFavoriteTracks.size() > MAX_MIGRATE_COUNT) {
                List<OldFavorite> firstChunk = oldFavoriteTracks.subList(0, MAX_MIGRATE_COUNT);
                tracksToMigrate = new ArrayList<>(firstChunk);
                firstChunk.clear();
            } else {
                tracksToMigrate = new ArrayList<>(oldFavoriteTracks);
                oldFavoriteTracks.clear();
            }
            migrateTracks(tracksToMigrate, context);
        } else {
            lockTracks(false);
            handler.post(() -> checkMigrationFinished(context));
        }
    }

    /**
     * A success ignores the response body and takes the next chunk on the main thread. The first
     * chunk is sent from the IO loading thread and later ones from the main thread.
     */
    @SuppressLint("CheckResult")
    private static void migrateTracks(@NonNull final List<OldFavorite> data, @NonNull Context context) {
        RetrofitOldFavoritesMigrateDataSource.getInstance()
                .migrateTracks(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callResumeTrackMigration(context, response), throwable -> {
                    // The failed chunk goes back to the list, so the old table is not dropped.
                    oldFavoriteTracks.addAll(0, data);
                    callOnTracksMigrationError(throwable);
                });
    }

    private static void resumeTrackMigration(Context context, GeneralResponse response) throws Exception {
        migrateTracks(context);
    }

    /**
     * Releases the track lock so that a later completion check is not blocked, then passes the
     * error to RxJava's global error handler. This chain posts no completion check of its own.
     */
    private static void onTracksMigrationError(Throwable throwable) throws Exception {
        lockTracks(false);
        RxJavaPlugins.onError(throwable);
    }

    @SuppressLint("CheckResult")
    private static void migratePodcastTracks(@NonNull final List<OldFavorite> data, @NonNull Context context) {
        RetrofitOldFavoritesMigrateDataSource.getInstance()
                .migratePodcastTracks(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callResumePodcastMigration(context, response), throwable -> {
                    // The failed chunk goes back to the list, so the old table is not dropped.
                    oldFavoritePodcastTracks.addAll(0, data);
                    callOnPodcastMigrationError(throwable);
                });
    }

    private static void resumePodcastMigration(Context context, GeneralResponse response) throws Exception {
        migratePodcastTracks(context);
    }

    private static void onPodcastMigrationError(Throwable throwable) throws Exception {
        lockPodcastTracks(false);
        RxJavaPlugins.onError(throwable);
    }

    /**
     * Runs on the handler thread. It returns early while either lock is held; otherwise it holds
     * both locks for the length of the check. When both chains finish, the first one's check
     * returns here early, and the second finds both locks free.
     */
    private static void checkMigrationFinished(@NonNull Context context) {
        // isLocked reports a hold by any thread, and the || short-circuit means tryLock is only
        // tried on a free lock.
        if (((ReentrantLock) tracksMigrationLock).isLocked() || !tracksMigrationLock.tryLock()) {
            return;
        }

        if (((ReentrantLock) podcastTracksMigrationLock).isLocked() || !podcastTracksMigrationLock.tryLock()) {
            // Gives back the tracks lock taken just above before returning.
            tracksMigrationLock.unlock();
            return;
        }

        // After a failure, the chunk was put back in its queue, so the queue is not empty and the
        // old table stays, and a later migrateIfNeeded can read the rows again.
        if (oldFavoriteTracks.size() == 0 && oldFavoritePodcastTracks.size() == 0) {
            OldDBHelper helper = new OldDBHelper(context);
            helper.dropFavorites();
        }
        // Each lock that tryLock took here is given back, or a chain's lock() would wait forever.
        tracksMigrationLock.unlock();
        podcastTracksMigrationLock.unlock();
    }

    /**
     * Posts the change rather than making it directly, so each lock and unlock for a queue runs on
     * the handler thread in call order; a ReentrantLock must be released by the same thread that
     * holds it.
     */
    private static void lockPodcastTracks(boolean isLock) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isLock) {
                    getPodcastTracksMigrationLock().lock();
                } else {
                    getPodcastTracksMigrationLock().unlock();
                }
            }
        });
    }

    private static void lockTracks(boolean isLock) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isLock) {
                    getTracksMigrationLock().lock();
                } else {
                    getTracksMigrationLock().unlock();
                }
            }
        });
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw before the call; the method
        // never returns normally.
        throw (T) thrown;
    }
}
