/*
 * Stores favorite podcast tracks locally, each row carrying a sync status as text. The shown list
 * hides rows whose status is REMOVE, blocking reads return the rows in one status, and writes
 * insert, delete or re-mark rows by id or by a list of ids.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

import java.util.List;

/**
 * Rows carry a sync status; those waiting to be removed on the server are not shown.
 */
@Dao
public abstract class FavoritePodcastTrackDao {

    /**
     * Package-private, so code outside this package uses the wrapper below, which supplies REMOVE.
     * A NULL syncStatus also fails this test, since NULL != x is not true in SQL.
     */
    @Query("SELECT * FROM favoritePodcastTrack WHERE syncStatus != :hiddenStatus ORDER BY rowid")
    abstract LiveData<List<FavoritePodcastTrack>> getFavoritePodcastTracksShow(String hiddenStatus);

    public LiveData<List<FavoritePodcastTrack>> getFavoritePodcastTracksShow() {
        return getFavoritePodcastTracksShow(FavoriteSyncStatusEnum.REMOVE.toString());
    }

    /**
     * Blocks the calling thread. The status must match the stored text exactly, in the same
     * toString() form.
     */
    @Query("SELECT * FROM favoritePodcastTrack WHERE syncStatus = :syncStatus ORDER BY rowid")
    public abstract List<FavoritePodcastTrack> getFavoritePodcastTracksSync(String syncStatus);

    /**
     * An existing row with the same key is replaced whole, status included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(FavoritePodcastTrack item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<FavoritePodcastTrack> items);

    @Query("DELETE FROM favoritePodcastTrack WHERE id = :id")
    public abstract void delete(long id);

    /**
     * Each id becomes its own bound parameter, and an empty list deletes nothing.
     */
    @Query("DELETE FROM favoritePodcastTrack WHERE id IN (:ids)")
    public abstract void delete(List<Long> ids);

    @Query("UPDATE favoritePodcastTrack SET syncStatus = :syncStatus WHERE id = :id")
    public abstract void updateStatus(long id, String syncStatus);

    /**
     * Ids with no row are skipped silently, and an empty list updates nothing.
     */
    @Query("UPDATE favoritePodcastTrack SET syncStatus = :syncStatus WHERE id IN (:ids)")
    public abstract void updateStatus(List<Long> ids, String syncStatus);

    /**
     * A count of 0 means the track is not stored, and anything above 0 means it is.
     */
    @Query("SELECT COUNT(*) FROM favoritePodcastTrack WHERE id = :id")
    public abstract int isFavoriteAlreadyExist(long id);

    @Query("DELETE FROM favoritePodcastTrack")
    public abstract void deleteAll();
}
