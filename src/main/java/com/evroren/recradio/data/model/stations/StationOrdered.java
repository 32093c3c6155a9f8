package com.evroren.recradio.data.model.stations;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The position of a station in the user's order.
 */
@Entity(tableName = "stationOrdered")
public class StationOrdered {

    @PrimaryKey
    public long stationId;

    public int order;

    public StationOrdered(long stationId, int order) {
        this.stationId = stationId;
        this.order = order;
    }
}
