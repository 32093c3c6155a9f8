/*
 * Stores tickets in insertion order. They are read as LiveData that Room re-queries on table
 * changes, or once on the calling thread. They are written as a whole list, with rows that clash
 * on their key replaced, and the table can be emptied.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.tickets.Ticket;

import java.util.List;

@Dao
public interface TicketDao {

    @Query("SELECT * FROM ticket ORDER BY rowid")
    LiveData<List<Ticket>> getTickets();

    @Query("SELECT * FROM ticket ORDER BY rowid")
    List<Ticket> getTicketsSync();

    @Query("DELETE FROM ticket")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Ticket> list);
}
