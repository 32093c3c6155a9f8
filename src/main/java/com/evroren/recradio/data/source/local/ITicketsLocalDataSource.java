package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.tickets.Ticket;

import java.util.List;

import unnamed.HistoryLiveData;

public interface ITicketsLocalDataSource {

    /**
     * Tickets are replaced as a whole list; no per-ticket insert exists.
     */
    void replace(@NonNull List<Ticket> tickets);

    @NonNull
    HistoryLiveData get();

    void deleteAll();
}
