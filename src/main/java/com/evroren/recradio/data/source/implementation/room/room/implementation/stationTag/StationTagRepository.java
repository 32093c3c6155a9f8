/*
 * Stores the StationTag list in the Room database behind IStationTagsLocalDataSource. The
 * constructor takes the DAO from the shared RadioRoomDatabase and opens one LiveData query that
 * get returns to each caller; replace clears and refills the table on an io thread, while
 * deleteAll calls the DAO on whichever thread invokes it.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.stationTag;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationTagDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IStationTagsLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class StationTagRepository implements IStationTagsLocalDataSource {

    private final StationTagDao stationTagDao;
    private final LiveData<List<StationTag>> stationTags;

    /**
     * Package-private, so instances are made from within this package, such as by
     * StationTagViewModel.
     */
    StationTagRepository(Context context) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        stationTagDao = db.stationTagDao();
        stationTags = stationTagDao.getStationTags();
    }

    @Override
    public LiveData<List<StationTag>> get() {
        return stationTags;
    }

    @Override
    public void replace(List<StationTag> dtoList) {
        Completable.fromAction(() -> {
            if (!stationTagDao.getStationTags().equals(dtoList)) {
                // Clearing before inserting leaves the table holding exactly dtoList rather than a
                // merge with older tags.
                stationTagDao.deleteAll();
                stationTagDao.insert(dtoList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    @Override
    public void deleteAll() {
        stationTagDao.deleteAll();
    }
}
