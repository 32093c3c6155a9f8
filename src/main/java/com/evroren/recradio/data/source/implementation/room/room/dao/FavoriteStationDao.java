/*
 * Holds favorite stations locally, with a sync status as text in each row. The observable list
 * skips rows marked REMOVE, a blocking read selects rows by status, and rows are inserted, deleted
 * or given a new status singly or by id list.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

import java.util.List;

/**
 * Rows carry a sync status; those waiting to be removed on the server are not shown.
 */
@Dao
public abstract class FavoriteStationDao {

    /**
     * Package-private, reached from other packages only through the no-argument wrapper. Rows with
     * a NULL syncStatus are dropped as well, since NULL != x never holds in SQL.
     */
    @Query("SELECT * FROM favoriteStation WHERE syncStatus != :hiddenStatus ORDER BY rowid")
    abstract LiveData<List<FavoriteStation>> getFavoriteStationsShow(String hiddenStatus);

    public LiveData<List<FavoriteStation>> getFavoriteStationsShow() {
        return getFavoriteStationsShow(FavoriteSyncStatusEnum.REMOVE.toString());
    }

    /**
     * Matching is by exact text, so a status must be passed as its toString() value.
     */
    @Query("SELECT * FROM favoriteStation WHERE syncStatus = :syncStatus ORDER BY rowid")
    public abstract List<FavoriteStation> getFavoriteStationsSync(String syncStatus);

    /**
     * A conflicting key replaces the stored row, status and all.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(FavoriteStation item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<FavoriteStation> items);

    @Query("DELETE FROM favoriteStation WHERE id = :id")
    public abstract void delete(long id);

    /**
     * Ids are bound one parameter each, so an empty list removes nothing.
     */
    @Query("DELETE FROM favoriteStation WHERE id IN (:ids)")
    public abstract void delete(List<Long> ids);

    @Query("UPDATE favoriteStation SET syncStatus = :syncStatus WHERE id = :id")
    public abstract void updateStatus(long id, String syncStatus);

    /**
     * Ids that have no row change nothing, and no error is raised for them.
     */
    @Query("UPDATE favoriteStation SET syncStatus = :syncStatus WHERE id IN (:ids)")
    public abstract void updateStatus(List<Long> ids, String syncStatus);

    /**
     * Yields the number of rows with this id, where 0 means the station is not stored.
     */
    @Query("SELECT COUNT(*) FROM favoriteStation WHERE id = :id")
    public abstract int isFavoriteAlreadyExist(long id);

    @Query("DELETE FROM favoriteStation")
    public abstract void deleteAll();
}
