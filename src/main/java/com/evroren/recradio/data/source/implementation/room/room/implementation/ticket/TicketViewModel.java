/*
 * Exposes stored tickets to screens through an AndroidViewModel implementing
 * ITicketsLocalDataSource. replace, get and deleteAll pass straight through to a TicketRepository
 * built from the Application, so any threading or storage behaviour comes from that repository.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.ticket;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.tickets.Ticket;
import com.evroren.recradio.data.source.local.ITicketsLocalDataSource;

import java.util.List;

public class TicketViewModel extends AndroidViewModel implements ITicketsLocalDataSource {

    /**
     * One repository per ViewModel instance, kept for its whole lifetime.
     */
    private final TicketRepository repository;

    public TicketViewModel(Application application) {
        super(application);
        repository = new TicketRepository(application);
    }

    @Override
    public void replace(@NonNull List<Ticket> tickets) {
        repository.replace(tickets);
    }

    @Override
    @NonNull
    public LiveData<List<Ticket>> get() {
        return repository.get();
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
