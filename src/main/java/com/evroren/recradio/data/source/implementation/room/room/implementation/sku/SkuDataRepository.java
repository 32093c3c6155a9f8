package com.evroren.recradio.data.source.implementation.room.room.implementation.sku;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.sku.SkuData;
import com.evroren.recradio.data.source.implementation.room.room.dao.SkuDataDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.ISkuDataLocalDataSource;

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
 * Room-backed cache of SkuData rows, replaced as a whole set.
 */
public class SkuDataRepository implements ISkuDataLocalDataSource {

    private final SkuDataDao dao;
    private final k04 skuDatas;

    public SkuDataRepository(Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        dao = database.skuDataDao();
        skuDatas = dao.get();
    }

    @Override
    @NonNull
    public k04 get() {
        return skuDatas;
    }

    private void replaceInternal(@NonNull List<SkuData> skuDatas) {
        List<SkuData> roomSkuData = dao.getSync();
        // The delete and insert are skipped when the stored rows equal the new list, which relies
        // on SkuData.equals.
        if (!roomSkuData.equals(skuDatas)) {
            // Deleting before inserting means rows missing from the new list do not survive. An
            // empty list leaves the table empty.
            dao.deleteAll();
            dao.insert(skuDatas);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<SkuData> skuDatas) {
        nx0 completable = new rx0(() -> replaceInternal(skuDatas), 1).d(zn6.b);
        a13 scheduler = mk.a();
        ik0 observer = new ik0(0, new vv3(15), SkuDataRepository::onReplaceDone);
        // Subscribe with the result delivered on the given scheduler; other failures are rethrown wrapped
        try {
            completable.b(new tx0(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw tj9.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    private static void onReplaceDone() {
        // Do nothing
    }

    @Override
    public void deleteAll() {
        // Runs directly on the caller's thread, unlike replace.
        dao.deleteAll();
    }
}
