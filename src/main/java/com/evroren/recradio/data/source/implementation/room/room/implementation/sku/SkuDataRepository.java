/*
 * Caches SKU data in Room. get hands out one LiveData list fetched in the constructor, replace
 * rewrites the stored list on the io scheduler and sends errors to RxJavaPlugins.onError, and
 * deleteAll clears the table on the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.sku;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.sku.SkuData;
import com.evroren.recradio.data.source.implementation.room.room.dao.SkuDataDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.ISkuDataLocalDataSource;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class SkuDataRepository implements ISkuDataLocalDataSource {

    private final SkuDataDao dao;
    private final LiveData<List<SkuData>> skuDatas;

    public SkuDataRepository(Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        dao = database.skuDataDao();
        skuDatas = dao.get();
    }

    @Override
    @NonNull
    public LiveData<List<SkuData>> get() {
        return skuDatas;
    }

    /**
     * Skips the delete and insert when List.equals finds that the stored rows already match the
     * given list element by element and in order; otherwise every row is swapped for the new ones.
     */
    private void replaceInternal(@NonNull List<SkuData> skuDatas) {
        List<SkuData> roomSkuData = dao.getSync();
        if (!roomSkuData.equals(skuDatas)) {
            dao.deleteAll();
            dao.insert(skuDatas);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<SkuData> skuDatas) {
        Completable.fromAction(() -> replaceInternal(skuDatas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SkuDataRepository::onReplaceDone, RxJavaPlugins::onError);
    }

    private static void onReplaceDone() {
        // Do nothing
    }

    @Override
    public void deleteAll() {
        // Not scheduled, unlike replace, so the caller waits until the delete ends.
        dao.deleteAll();
    }
}
