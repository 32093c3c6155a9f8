/*
 * Room access to the server's messages. An insert replaces any row with the same id, so a message
 * received twice is kept once.
 */
package com.evroren.recradio.chat.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Message message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Message> messages);

    @Query("SELECT * FROM messages ORDER BY created_at, id")
    LiveData<List<Message>> getAll();

    @Query("DELETE FROM messages")
    void deleteAll();
}
