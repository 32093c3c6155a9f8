/*
 * Stores the SkuData list in the Room database. The constructor takes the DAO from the shared
 * RadioRoomDatabase and opens one LiveData query that get returns to every caller, while replace
 * rewrites the table off the main thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.skuData;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.skuData.SkuData;
import com.evroren.recradio.data.source.implementation.room.room.dao.SkuDataDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.ISkuDataLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class SkuDataRepository implements ISkuDataLocalDataSource {

    private final SkuDataDao dao;
    private final LiveData<List<SkuData>> skuDatas;

    public SkuDataRepository(Context context) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        dao = db.skuDataDao();
        skuDatas = dao.get();
    }

    @Override
    public LiveData<List<SkuData>> get() {
        return skuDatas;
    }

    @Override
    public void replace(List<SkuData> dtoList) {
        Completable.fromAction(() -> {
            // The stored rows are read synchronously and compared first, so an identical list
            // causes no delete or insert; otherwise the table is cleared before inserting so it
            // ends up holding just dtoList.
            if (!dao.getSync().equals(dtoList)) {
                dao.deleteAll();
                dao.insert(dtoList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    @Override
    public void deleteAll() {
        dao.deleteAll();
    }
}
