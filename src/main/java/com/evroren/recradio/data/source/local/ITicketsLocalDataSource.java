/*
 * Declares ticket storage written with replace as a whole list, observed through LiveData from get
 * and cleared by deleteAll.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.tickets.Ticket;

import java.util.List;

public interface ITicketsLocalDataSource {

    void replace(@NonNull List<Ticket> tickets);

    @NonNull
    LiveData<List<Ticket>> get();

    void deleteAll();
}
