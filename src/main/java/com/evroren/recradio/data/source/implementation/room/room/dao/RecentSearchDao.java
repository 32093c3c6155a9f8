/*
 * Stores recent searches as a list. Reads return them in insertion order, either as LiveData that
 * Room re-queries on each table change or once on the calling thread. A whole list can be written,
 * with clashing rows replaced, or the table emptied.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.recent.RecentSearch;

import java.util.List;

@Dao
public interface RecentSearchDao {

    @Query("SELECT * FROM recentSearch ORDER BY rowid")
    LiveData<List<RecentSearch>> getRecentSearches();

    @Query("SELECT * FROM recentSearch ORDER BY rowid")
    List<RecentSearch> getRecentSearchesSync();

    @Query("DELETE FROM recentSearch")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RecentSearch> list);
}
