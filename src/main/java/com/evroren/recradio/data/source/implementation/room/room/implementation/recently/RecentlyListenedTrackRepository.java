/*
 * Keeps a history of listened tracks in Room and hands out one LiveData list fetched in the
 * constructor. insert and deleteAll pass their work to the io scheduler and send errors to
 * RxJavaPlugins.onError; the subscription they create is discarded.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recently;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentlyListenedTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IRecentlyListenedTracksLocalDataSource;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class RecentlyListenedTrackRepository implements IRecentlyListenedTracksLocalDataSource {

    private final RecentlyListenedTrackDao dao;
    private final LiveData<List<RecentlyListenedTrack>> tracks;

    public RecentlyListenedTrackRepository(@NonNull Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        dao = database.recentlyListenedTrackDao();
        tracks = dao.get();
    }

    @SuppressLint("CheckResult")
    @Override
    public void insert(@NonNull RecentlyListenedTrack track) {
        Completable.fromAction(() -> insertInternal(track))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecentlyListenedTrackRepository::onInsertDone, RxJavaPlugins::onError);
    }

    /**
     * Runs on the io thread. A track whose id matches the first entry returned by getSync is
     * skipped, so playing track 7 twice in a row leaves one record, while an empty table always
     * accepts the insert. After each insert, deleteAllBut100 is called on the table.
     */
    private void insertInternal(RecentlyListenedTrack track) {
        List<RecentlyListenedTrack> fromDb = dao.getSync();
        if (fromDb.size() > 0 && fromDb.get(0).getId() == track.getId()) {
            return;
        }
        dao.insert(track);
        dao.deleteAllBut100();
    }

    private static void onInsertDone() {
        // Do nothing
    }

    @Override
    @NonNull
    public LiveData<List<RecentlyListenedTrack>> get() {
        return tracks;
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteAll() {
        // The delete is queued on the io scheduler, so rows may still be present right after this
        // method returns.
        Completable.fromAction(() -> deleteAllInternal())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecentlyListenedTrackRepository::onDeleteAllDone, RxJavaPlugins::onError);
    }

    private void deleteAllInternal() {
        dao.deleteAll();
    }

    private static void onDeleteAllDone() {
        // Do nothing
    }
}
