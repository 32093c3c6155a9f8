/*
 * Room DAO for cached banners, with an observable and a blocking read, both in rowid order, plus
 * clearing and bulk insert.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.banners.Banner;

import java.util.List;

@Dao
public interface BannerDao {

    /**
     * Room re-runs this query and emits again each time the banner table changes.
     */
    @Query("SELECT * FROM banner ORDER BY rowid")
    LiveData<List<Banner>> getBanners();

    @Query("SELECT * FROM banner ORDER BY rowid")
    List<Banner> getBannersSync();

    @Query("DELETE FROM banner")
    void deleteAll();

    /**
     * On a key conflict the stored row is replaced. Rows absent from the list stay, so calling
     * deleteAll first leaves exactly the new list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Banner> list);
}
