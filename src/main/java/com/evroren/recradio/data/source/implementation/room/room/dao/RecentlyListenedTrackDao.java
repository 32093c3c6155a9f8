/*
 * Reads tracks sorted by the `order` column and trims the table to a fixed length. Trimming is a
 * separate call, so the table can exceed the cap until deleteAllBut100 runs.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;

import java.util.List;

/**
 * The listening history, newest first.
 */
@Dao
public abstract class RecentlyListenedTrackDao {

    private static final int MAX_COUNT = 100;

    @Query("SELECT * FROM recentlyListenedTrack ORDER BY `order` DESC")
    public abstract LiveData<List<RecentlyListenedTrack>> get();

    @Query("SELECT * FROM recentlyListenedTrack ORDER BY `order` DESC")
    public abstract List<RecentlyListenedTrack> getSync();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(RecentlyListenedTrack track);

    /**
     * Keeps the rows whose `order` is among the count largest and deletes the rest. With orders 1
     * to 103 and count 100, the subquery yields 103 down to 4, so rows 1, 2 and 3 go. A count of 0
     * gives an empty subquery and deletes every row.
     */
    @Query("DELETE FROM recentlyListenedTrack WHERE `order` NOT IN (SELECT `order` FROM recentlyListenedTrack ORDER BY `order` DESC LIMIT :count)")
    abstract void deleteAllBut(int count);

    public void deleteAllBut100() {
        deleteAllBut(MAX_COUNT);
    }

    @Query("DELETE FROM recentlyListenedTrack")
    public abstract void deleteAll();
}
