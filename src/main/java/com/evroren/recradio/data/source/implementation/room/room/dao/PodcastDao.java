/*
 * Reads and updates the cached podcasts. The lists are LiveData that Room refreshes when the
 * tables in their query change, and the other methods block the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.podcasts.Podcast;

import java.util.List;

/**
 * Podcasts come in the order of podcastsOrdered; followed podcasts in the order they were
 * followed, without those waiting to be removed.
 */
@Dao
public abstract class PodcastDao {

    /**
     * A podcast missing from podcastsOrdered gets a NULL order, which SQLite sorts first. For
     * example, rowids 1, 2, 3 with podcast 3 at order 0 and podcast 1 at order 1 come out as 2, 3,
     * 1.
     */
    @Query("SELECT podcast.* FROM podcast LEFT JOIN podcastsOrdered ON podcast.id = podcastsOrdered.podcastId ORDER BY podcastsOrdered.`order`, podcast.rowid")
    public abstract LiveData<List<Podcast>> getPodcasts();

    /**
     * The inner join keeps only podcasts that also have a favoritePodcast row. They sort by
     * podcastsOrdered order first, and favoritePodcast rowid only breaks ties and orders the
     * unlisted ones.
     */
    @Query("SELECT podcast.* FROM podcast INNER JOIN favoritePodcast ON podcast.id = favoritePodcast.id LEFT JOIN podcastsOrdered ON podcast.id = podcastsOrdered.podcastId WHERE favoritePodcast.syncStatus != :hiddenStatus ORDER BY podcastsOrdered.`order`, favoritePodcast.rowid")
    abstract LiveData<List<Podcast>> getFavoritePodcasts(String hiddenStatus);

    public LiveData<List<Podcast>> getFavoritePodcasts() {
        return getFavoritePodcasts(FavoriteSyncStatusEnum.REMOVE.toString());
    }

    @Query("SELECT * FROM podcast ORDER BY rowid")
    public abstract List<Podcast> getPodcastsSync();

    /**
     * Returns null when no podcast has this id.
     */
    @Query("SELECT * FROM podcast WHERE id = :id")
    public abstract Podcast getPodcastSync(long id);

    /**
     * Changes only isNew, and observers of getPodcasts get a new emission because the table
     * changed.
     */
    @Query("UPDATE podcast SET isNew = 0 WHERE id = :id")
    public abstract void removeNewPodcastFlag(long id);

    @Query("UPDATE podcast SET new_tracks_count = 0 WHERE id = :id")
    public abstract void removePodcastCounterFlag(long id);

    @Query("DELETE FROM podcast")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Podcast> podcasts);
}
