/*
 * Reads the station catalogue in two orders and reads the favourite stations forwards or
 * backwards. Writes stations one at a time or in bulk. Favourite reads use an inner join of
 * station with favoriteStation, so a favourite shows only while its station row exists.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.stations.Station;

import java.util.List;

/**
 * Stations come in the user's order (stationOrdered); favourites in the order they were added,
 * without those waiting to be removed.
 */
@Dao
public abstract class StationDao {

    /**
     * The LEFT JOIN keeps stations that have no stationOrdered row. Their `order` is NULL, which
     * SQLite sorts before any number, so they come first in rowid order, followed by the ordered
     * ones by `order`.
     */
    @Query("SELECT station.* FROM station LEFT JOIN stationOrdered ON station.id = stationOrdered.stationId ORDER BY stationOrdered.`order`, station.rowid")
    public abstract LiveData<List<Station>> getStations();

    /**
     * hiddenStatus is compared with the stored text of syncStatus, so it must be passed in the
     * same text form that the enum's toString gives, as the public wrappers below do.
     */
    @Query("SELECT station.* FROM station INNER JOIN favoriteStation ON station.id = favoriteStation.id WHERE favoriteStation.syncStatus != :hiddenStatus ORDER BY favoriteStation.rowid")
    abstract LiveData<List<Station>> getFavoriteStations(String hiddenStatus);

    @Query("SELECT station.* FROM station INNER JOIN favoriteStation ON station.id = favoriteStation.id WHERE favoriteStation.syncStatus != :hiddenStatus ORDER BY favoriteStation.rowid DESC")
    abstract LiveData<List<Station>> getFavoriteStationsReverse(String hiddenStatus);

    public LiveData<List<Station>> getFavoriteStations() {
        return getFavoriteStations(FavoriteSyncStatusEnum.REMOVE.toString());
    }

    public LiveData<List<Station>> getFavoriteStationsReverse() {
        return getFavoriteStationsReverse(FavoriteSyncStatusEnum.REMOVE.toString());
    }

    @Query("SELECT * FROM station ORDER BY rowid")
    public abstract List<Station> getStationsSync();

    /**
     * Room returns null when no station has this id.
     */
    @Query("SELECT * FROM station WHERE id = :id")
    public abstract Station getStationSync(long id);

    @Query("DELETE FROM station")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Station> stations);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Station station);
}
