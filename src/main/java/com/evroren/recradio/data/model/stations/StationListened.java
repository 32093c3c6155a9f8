package com.evroren.recradio.data.model.stations;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The id of a station that has been played, so it is no longer marked new.
 */
@Entity(tableName = "stationListened")
public class StationListened {

    @PrimaryKey
    public long stationId;

    public StationListened(long stationId) {
        this.stationId = stationId;
    }
}
