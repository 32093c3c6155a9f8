/*
 * Row of the favoriteStation table that Station.setFavorite inserts by id, with a list position
 * and a sync status string.
 */
package com.evroren.recradio.data.model.stations;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

/**
 * A favourite station id with its sync status, stored as the constant's name.
 */
@Entity(tableName = "favoriteStation")
public class FavoriteStation {

    @PrimaryKey
    public long id;

    /**
     * -1 marks a station without a position; the id-only constructor keeps that value.
     */
    @ColumnInfo(defaultValue = "-1")
    public int position = -1;

    @NonNull
    public String syncStatus = FavoriteSyncStatusEnum.NONE.toString();

    public FavoriteStation() {
    }

    public FavoriteStation(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /**
     * Stores the constant's toString, the same form as the NONE default.
     */
    public void setSyncStatusEnum(@NonNull FavoriteSyncStatusEnum syncStatusEnum) {
        this.syncStatus = syncStatusEnum.toString();
    }
}
