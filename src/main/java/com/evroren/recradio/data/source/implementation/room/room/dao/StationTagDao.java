/*
 * Stores station tags. The list is observed as LiveData in insertion order and re-queried by Room
 * on each table change. It is written whole, with rows that clash on their key replaced, and can
 * be cleared.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.stations.StationTag;

import java.util.List;

@Dao
public interface StationTagDao {

    @Query("SELECT * FROM stationTag ORDER BY rowid")
    LiveData<List<StationTag>> getStationTags();

    @Query("DELETE FROM stationTag")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<StationTag> list);
}
