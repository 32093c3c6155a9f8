/*
 * Caches SKU data rows in insertion order. They are read as LiveData that Room re-queries on each
 * table change, or once on the calling thread. They are written as a whole list, with rows that
 * clash on their key replaced.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.sku.SkuData;

import java.util.List;

@Dao
public interface SkuDataDao {

    @Query("SELECT * FROM SkuData ORDER BY rowid")
    LiveData<List<SkuData>> get();

    @Query("SELECT * FROM SkuData ORDER BY rowid")
    List<SkuData> getSync();

    @Query("DELETE FROM SkuData")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SkuData> list);
}
