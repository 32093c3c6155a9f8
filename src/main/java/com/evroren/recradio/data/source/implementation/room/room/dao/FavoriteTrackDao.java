/*
 * Stores favorite tracks locally, with a text sync status in each row. The visible LiveData list
 * omits rows marked REMOVE, a blocking read returns one status's rows, and rows are inserted,
 * deleted or re-marked by single id or by id list.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

import java.util.List;

/**
 * Rows carry a sync status; those waiting to be removed on the server are not shown.
 */
@Dao
public abstract class FavoriteTrackDao {

    /**
     * Package-private, so other packages go through the wrapper that passes REMOVE. A NULL
     * syncStatus also drops a row, since NULL != x is never true.
     */
    @Query("SELECT * FROM favoriteTrack WHERE syncStatus != :hiddenStatus ORDER BY rowid")
    abstract LiveData<List<FavoriteTrack>> getFavoriteTracksShow(String hiddenStatus);

    public LiveData<List<FavoriteTrack>> getFavoriteTracksShow() {
        return getFavoriteTracksShow(FavoriteSyncStatusEnum.REMOVE.toString());
    }

    /**
     * Runs on the calling thread and compares the status as exact text.
     */
    @Query("SELECT * FROM favoriteTrack WHERE syncStatus = :syncStatus ORDER BY rowid")
    public abstract List<FavoriteTrack> getFavoriteTracksSync(String syncStatus);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(FavoriteTrack item);

    /**
     * On a key conflict each stored row is replaced by the one in the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<FavoriteTrack> items);

    @Query("DELETE FROM favoriteTrack WHERE id = :id")
    public abstract void delete(long id);

    /**
     * The list binds one parameter per id, and an empty list deletes no rows.
     */
    @Query("DELETE FROM favoriteTrack WHERE id IN (:ids)")
    public abstract void delete(List<Long> ids);

    @Query("UPDATE favoriteTrack SET syncStatus = :syncStatus WHERE id = :id")
    public abstract void updateStatus(long id, String syncStatus);

    @Query("UPDATE favoriteTrack SET syncStatus = :syncStatus WHERE id IN (:ids)")
    public abstract void updateStatus(List<Long> ids, String syncStatus);

    /**
     * Zero means no stored track has this id.
     */
    @Query("SELECT COUNT(*) FROM favoriteTrack WHERE id = :id")
    public abstract int isFavoriteAlreadyExist(long id);

    @Query("DELETE FROM favoriteTrack")
    public abstract void deleteAll();
}
