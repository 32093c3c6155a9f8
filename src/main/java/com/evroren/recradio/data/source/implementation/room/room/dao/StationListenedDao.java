/*
 * Records that a station was listened to and counts its rows by station id. insert replaces a row
 * that clashes on its key.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.stations.StationListened;

@Dao
public interface StationListenedDao {

    /**
     * 1 when the station has been listened to, else 0.
     */
    @Query("SELECT COUNT(*) FROM stationListened WHERE stationId = :stationId")
    int get(long stationId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StationListened stationListened);
}
