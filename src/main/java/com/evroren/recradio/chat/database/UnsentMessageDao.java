/*
 * Room access to the user's pending messages. getAll blocks and returns a snapshot, while
 * observeAll gives LiveData that Room refreshes when the table changes.
 */
package com.evroren.recradio.chat.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface UnsentMessageDao {
    /**
     * A new message has uid 0 and gets a generated key, so REPLACE acts only on an existing uid,
     * not on a repeated client id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UnsentMessage message);

    @Query("UPDATE unsent_messages SET audio = :audio WHERE client_id = :clientId")
    void updateAudio(String clientId, String audio);

    @Query("SELECT * FROM unsent_messages ORDER BY created_at")
    List<UnsentMessage> getAll();

    @Query("SELECT * FROM unsent_messages ORDER BY created_at")
    LiveData<List<UnsentMessage>> observeAll();

    @Query("DELETE FROM unsent_messages WHERE client_id = :clientId")
    void delete(String clientId);

    @Query("DELETE FROM unsent_messages")
    void deleteAll();
}
