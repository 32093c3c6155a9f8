/*
 * Room DAO for cached newsletters, with an observable and a blocking read in rowid order, plus
 * clearing and bulk insert.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.newsletters.Newsletter;

import java.util.List;

@Dao
public interface NewsletterDao {

    /**
     * The LiveData emits again whenever the newsletter table changes.
     */
    @Query("SELECT * FROM newsletter ORDER BY rowid")
    LiveData<List<Newsletter>> getNewsletters();

    @Query("SELECT * FROM newsletter ORDER BY rowid")
    List<Newsletter> getNewslettersSync();

    @Query("DELETE FROM newsletter")
    void deleteAll();

    /**
     * Replaces rows with a clashing key and keeps the others, so call deleteAll first to leave
     * only this list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Newsletter> list);
}
