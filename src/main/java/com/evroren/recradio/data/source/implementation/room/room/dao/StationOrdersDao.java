/*
 * Keeps the user's station order as rows read back sorted by `order`. StationDao's station list
 * joins against these rows.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.stations.StationOrdered;

import java.util.List;

@Dao
public interface StationOrdersDao {

    @Query("SELECT * FROM stationOrdered ORDER BY `order`")
    List<StationOrdered> getAll();

    /**
     * Returns 0 when the station has no order row; any other count means the station is ordered.
     */
    @Query("SELECT COUNT(*) FROM stationOrdered WHERE stationId = :stationId")
    int checkOrdered(long stationId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StationOrdered stationOrdered);

    @Query("DELETE FROM stationOrdered")
    void deleteAll();
}
