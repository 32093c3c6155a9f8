/*
 * Records recently listened tracks in Room. get returns the LiveData created once in the
 * constructor. deleteAll and insert run their DAO work on the io scheduler and return nothing,
 * logging failures with Timber. insert skips a track whose id equals that of the first stored row;
 * otherwise it inserts the track and then calls deleteAllBut100.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recentlyListenedTrack;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentlyListenedTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IRecentlyListenedTracksLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class RecentlyListenedTrackRepository implements IRecentlyListenedTracksLocalDataSource {

    private final RecentlyListenedTrackDao dao;
    private final LiveData<List<RecentlyListenedTrack>> tracks;

    public RecentlyListenedTrackRepository(Context context) {
        final RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        dao = db.recentlyListenedTrackDao();
        tracks = dao.get();
    }

    @Override
    public void deleteAll() {
        Completable.fromAction(dao::deleteAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    @Override
    public LiveData<List<RecentlyListenedTrack>> get() {
        return tracks;
    }

    @Override
    public void insert(RecentlyListenedTrack track) {
        Completable.fromAction(() -> {
            final List<RecentlyListenedTrack> oldTracks = dao.getSync();
            // The size check keeps get(0) safe on an empty table; only the first row is compared,
            // so a track whose id matches a later row is still inserted.
            final boolean trackAlreadyExist = oldTracks.size() > 0 && oldTracks.get(0).getId() == track.getId();
            if (!trackAlreadyExist) {
                dao.insert(track);
                // Trimming runs only after an insert, so a skipped duplicate leaves the table
                // unchanged.
                dao.deleteAllBut100();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }
}
