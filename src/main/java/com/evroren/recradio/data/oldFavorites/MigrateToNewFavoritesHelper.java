/*
 * Moves favorites from the legacy SQLite table to the server in batches, then drops the table once
 * both kinds are done. `migrateIfNeeded` queues both locks, loads tracks and podcast tracks into
 * two static lists on an io thread, and starts a batch chain for each. Each chain removes up to 50
 * items, sends them, and on success calls itself for the next batch. An empty list releases that
 * kind's lock and posts `checkMigrationFinished`. A failed batch is put back and only the lock is
 * released, so the table survives for a later attempt.
 */
package com.evroren.recradio.data.oldFavorites;

import android.content.Context;
import android.os.Handler;

import com.evroren.recradio.data.source.implementation.retrofit.RetrofitOldFavoritesMigrateDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

public class MigrateToNewFavoritesHelper {

    /**
     * Upper bound on items per request; with 120 stored tracks the chain sends 50, 50, then 20.
     */
    private static final int MAX_MIGRATE_COUNT = 50;
    /**
     * Marks the track chain as in progress; `checkMigrationFinished` reads its held state.
     */
    private static final Lock tracksMigrationLock = new ReentrantLock();
    private static final Lock podcastTracksMigrationLock = new ReentrantLock();
    /**
     * Pending items not yet sent; each batch call cuts its items from the front of this list.
     */
    private static final List<OldFavorite> oldFavoriteTracks = new ArrayList<>();
    private static final List<OldFavorite> oldFavoritePodcastTracks = new ArrayList<>();
    /**
     * Every lock and unlock goes through this one handler, so all run on the same looper thread;
     * `ReentrantLock` only lets the owning thread unlock.
     */
    private static final Handler handler = new Handler();

    public static void migrateIfNeeded(Context context) {
        // Both locks are queued before any work starts, so a finishing chain cannot see them free
        // early.
        lockTracks(true);
        lockPodcastTracks(true);
        OldDBHelper oldDBHelper = new OldDBHelper(context);
        if (oldDBHelper.hasFavoritesTable()) {
            // Both reads and the first batch of each kind run off the main thread; later batches
            // continue from the main-thread callbacks.
            Completable.fromAction(() -> {
                oldFavoriteTracks.clear();
                oldFavoriteTracks.addAll(oldDBHelper.getTrackFavorites());
                migrateTracks(context);
                oldFavoritePodcastTracks.clear();
                oldFavoritePodcastTracks.addAll(oldDBHelper.getPodcastFavorites());
                migratePodcastTracks(context);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {}, Timber::e);
        } else {
            // Nothing to migrate: the queued lock requests are balanced right away.
            lockTracks(false);
            lockPodcastTracks(false);
        }
    }

    /**
     * Posted rather than applied directly, so the lock state changes on the handler thread in the
     * order the requests were made.
     */
    private static void lockTracks(boolean lock) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (lock) {
                    tracksMigrationLock.lock();
                } else {
                    tracksMigrationLock.unlock();
                }
            }
        });
    }

    private static void lockPodcastTracks(boolean lock) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (lock) {
                    podcastTracksMigrationLock.lock();
                } else {
                    podcastTracksMigrationLock.unlock();
                }
            }
        });
    }

    public static boolean hasOldFavorites(Context context) {
        OldDBHelper oldDBHelper = new OldDBHelper(context);
        return oldDBHelper.hasFavoritesTable();
    }

    // Drops the old table once both migrations are released and nothing is left to send
    private static void checkMigrationFinished(Context context) {
        // The table is dropped only when both chains have released their locks and both lists are
        // empty; `tryLock` then holds both locks while the drop runs.
        if (!((ReentrantLock) tracksMigrationLock).isLocked()
                && !((ReentrantLock) podcastTracksMigrationLock).isLocked()
                && oldFavoriteTracks.size() == 0 && oldFavoritePodcastTracks.size() == 0
                && tracksMigrationLock.tryLock() && podcastTracksMigrationLock.tryLock()) {
            OldDBHelper oldDBHelper = new OldDBHelper(context);
            oldDBHelper.dropFavorites();
            tracksMigrationLock.unlock();
            podcastTracksMigrationLock.unlock();
        }
    }

    private static void migrateTracks(Context context) {
        if (oldFavoriteTracks.size() > 0) {
            List<OldFavorite> shortList;
            // `subList(...).clear()` removes the first 50 from the backing list, so the copy in
            // `shortList` leaves the shared list.
            if (oldFavoriteTracks.size() > MAX_MIGRATE_COUNT) {
                List<OldFavorite> sub = oldFavoriteTracks.subList(0, MAX_MIGRATE_COUNT);
                shortList = new ArrayList<>(sub);
                sub.clear();
            } else {
                shortList = new ArrayList<>(oldFavoriteTracks);
                oldFavoriteTracks.clear();
            }
            // The success callback calls back into the no-argument overload, so batches are sent
            // one after another, never in parallel.
            migrateTracks(shortList, context);
        } else {
            // All batches succeeded: release this chain's lock, then check after that release has
            // run on the handler.
            lockTracks(false);
            handler.post(() -> checkMigrationFinished(context));
        }
    }

    private static void migratePodcastTracks(Context context) {
        if (oldFavoritePodcastTracks.size() > 0) {
            List<OldFavorite> shortList;
            if (oldFavoritePodcastTracks.size() > MAX_MIGRATE_COUNT) {
                // Same 50-item cut as for tracks, applied to the podcast list.
                List<OldFavorite> sub = oldFavoritePodcastTracks.subList(0, MAX_MIGRATE_COUNT);
                shortList = new ArrayList<>(sub);
                sub.clear();
            } else {
                shortList = new ArrayList<>(oldFavoritePodcastTracks);
                oldFavoritePodcastTracks.clear();
            }
            migratePodcastTracks(shortList, context);
        } else {
            // Mirrors the track path; the drop check needs both chains finished.
            lockPodcastTracks(false);
            handler.post(() -> checkMigrationFinished(context));
        }
    }

    private static void migrateTracks(List<OldFavorite> tracks, Context context) {
        RetrofitOldFavoritesMigrateDataSource.getInstance().migrateTracks(tracks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> migrateTracks(context), throwable -> {
                    // The failed batch goes back to the list, so the old table is not dropped.
                    oldFavoriteTracks.addAll(0, tracks);
                    // Only the lock is released; the list now has items again, so no drop check
                    // would pass.
                    lockTracks(false);
                    Timber.e(throwable);
                });
    }

    private static void migratePodcastTracks(List<OldFavorite> tracks, Context context) {
        RetrofitOldFavoritesMigrateDataSource.getInstance().migratePodcastTracks(tracks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> migratePodcastTracks(context), throwable -> {
                    // The failed batch goes back to the list, so the old table is not dropped.
                    oldFavoritePodcastTracks.addAll(0, tracks);
                    // Podcast chain stops here with the batch restored at the front, keeping the
                    // original order.
                    lockPodcastTracks(false);
                    Timber.e(throwable);
                });
    }

}
