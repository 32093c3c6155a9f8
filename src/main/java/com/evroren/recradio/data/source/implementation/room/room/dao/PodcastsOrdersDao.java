/*
 * Writes podcast ordering rows one at a time, replacing a row that clashes on its key, and can
 * empty the whole table.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.podcast.PodcastsOrdered;

@Dao
public interface PodcastsOrdersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PodcastsOrdered podcastsOrdered);

    @Query("DELETE FROM podcastsOrdered")
    void deleteAll();
}
