/*
 * Keeps followed podcasts locally, with a sync status stored as text in each row. The visible list
 * leaves out rows marked REMOVE, blocking reads pick rows by one status, and rows are inserted,
 * deleted or re-marked by id or by a list of ids.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

import java.util.List;

/**
 * Rows carry a sync status; those waiting to be removed on the server are not shown.
 */
@Dao
public abstract class FavoritePodcastDao {

    /**
     * Package-private, so code outside this package reaches it only through the wrapper below. A
     * row whose syncStatus is NULL is also left out, because NULL != x is never true in SQL.
     */
    @Query("SELECT * FROM favoritePodcast WHERE syncStatus != :hiddenStatus ORDER BY rowid")
    abstract LiveData<List<FavoritePodcast>> getFavoritePodcastsShow(String hiddenStatus);

    public LiveData<List<FavoritePodcast>> getFavoritePodcastsShow() {
        return getFavoritePodcastsShow(FavoriteSyncStatusEnum.REMOVE.toString());
    }

    /**
     * The status is compared as text, so callers must pass the same toString() form that the
     * wrapper uses.
     */
    @Query("SELECT * FROM favoritePodcast WHERE syncStatus = :syncStatus ORDER BY rowid")
    public abstract List<FavoritePodcast> getFavoritePodcastsSync(String syncStatus);

    /**
     * REPLACE overwrites a row that has the same key, including its syncStatus.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(FavoritePodcast item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<FavoritePodcast> items);

    @Query("DELETE FROM favoritePodcast WHERE id = :id")
    public abstract void delete(long id);

    /**
     * The list expands to one bound parameter per id, and an empty list matches no rows.
     */
    @Query("DELETE FROM favoritePodcast WHERE id IN (:ids)")
    public abstract void delete(List<Long> ids);

    /**
     * An id with no row changes nothing and raises no error.
     */
    @Query("UPDATE favoritePodcast SET syncStatus = :syncStatus WHERE id = :id")
    public abstract void updateStatus(long id, String syncStatus);

    @Query("UPDATE favoritePodcast SET syncStatus = :syncStatus WHERE id IN (:ids)")
    public abstract void updateStatus(List<Long> ids, String syncStatus);

    /**
     * Returns the number of rows with this id, where 0 means absent and any positive number means
     * present.
     */
    @Query("SELECT COUNT(*) FROM favoritePodcast WHERE id = :id")
    public abstract int isFavoriteAlreadyExist(long id);

    @Query("DELETE FROM favoritePodcast")
    public abstract void deleteAll();
}
