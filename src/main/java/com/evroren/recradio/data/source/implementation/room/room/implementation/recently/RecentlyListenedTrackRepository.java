package com.evroren.recradio.data.source.implementation.room.room.implementation.recently;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentlyListenedTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IRecentlyListenedTracksLocalDataSource;

import java.util.List;

import unnamed.a13;
import unnamed.ik0;
import unnamed.k04;
import unnamed.mk;
import unnamed.nx0;
import unnamed.rx0;
import unnamed.tj9;
import unnamed.tx0;
import unnamed.vv3;
import unnamed.zn6;

/**
 * Room-backed history of listened tracks. Every write goes through a completable, including
 * deleteAll.
 */
public class RecentlyListenedTrackRepository implements IRecentlyListenedTracksLocalDataSource {

    private final RecentlyListenedTrackDao dao;
    private final k04 tracks;

    public RecentlyListenedTrackRepository(@NonNull Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        dao = database.recentlyListenedTrackDao();
        tracks = dao.get();
    }

    @SuppressLint("CheckResult")
    @Override
    public void insert(@NonNull RecentlyListenedTrack track) {
        nx0 completable = new rx0(() -> insertInternal(track), 1).d(zn6.b);
        a13 scheduler = mk.a();
        ik0 observer = new ik0(0, new vv3(15), RecentlyListenedTrackRepository::onInsertDone);
        // Subscribe with the result delivered on the given scheduler; other failures are rethrown wrapped
        try {
            completable.b(new tx0(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw tj9.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    private void insertInternal(RecentlyListenedTrack track) {
        List<RecentlyListenedTrack> fromDb = dao.getSync();
        // Drops the track only when it matches the first entry from getSync by id. A repeat
        // separated by another track is still inserted, and an empty table always accepts the
        // track.
        if (fromDb.size() > 0 && fromDb.get(0).getId() == track.getId()) {
            return;
        }
        dao.insert(track);
        // The trim runs after the insert, so the new row is counted when older rows are cut.
        dao.deleteAllBut100();
    }

    private static void onInsertDone() {
        // Do nothing
    }

    @Override
    @NonNull
    public k04 get() {
        return tracks;
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteAll() {
        nx0 completable = new rx0(() -> deleteAllInternal(), 1).d(zn6.b);
        a13 scheduler = mk.a();
        ik0 observer = new ik0(0, new vv3(15), RecentlyListenedTrackRepository::onDeleteAllDone);
        // Subscribe with the result delivered on the given scheduler; other failures are rethrown wrapped
        try {
            completable.b(new tx0(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw tj9.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    private void deleteAllInternal() {
        dao.deleteAll();
    }

    private static void onDeleteAllDone() {
        // Do nothing
    }
}
