/*
 * Stores the ticket list in the Room database behind the local tickets data source, in the same
 * way as the station tag repository. The observable list is fetched once at construction and
 * returned by get(). replace() runs the rewrite on the io scheduler and delivers errors to
 * RxJavaPlugins.onError on the main thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.ticket;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.tickets.Ticket;
import com.evroren.recradio.data.source.implementation.room.room.dao.TicketDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.ITicketsLocalDataSource;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class TicketRepository implements ITicketsLocalDataSource {

    private final TicketDao ticketDao;
    private final LiveData<List<Ticket>> tickets;

    public TicketRepository(Context context) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        ticketDao = db.ticketDao();
        tickets = ticketDao.getTickets();
    }

    // Background work of replace(), run by the task built there.
    public static void runReplace(TicketRepository repository, List list) {
        try {
            repository.replaceIfChanged(list);
        } catch (Throwable throwable) {
            // sneakyThrow throws the original throwable, so checked exceptions from the DAO reach
            // the Completable's error path unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Completion callback of replace(); nothing to do.
    public static void onReplaceComplete() {
        try {
            onReplaced();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void replaceIfChanged(List list) throws Exception {
        // Reads the stored tickets synchronously and compares them with the new list by equals.
        // When they are equal nothing is written; otherwise the table is emptied and refilled.
        if (!ticketDao.getTicketsSync().equals(list)) {
            ticketDao.deleteAll();
            ticketDao.insert(list);
        }
    }

    private static void onReplaced() throws Exception {}

    @Override
    public void deleteAll() {
        ticketDao.deleteAll();
    }

    @NonNull
    @Override
    public LiveData<List<Ticket>> get() {
        return tickets;
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<Ticket> tickets) {
        // Runs on Schedulers.io() so the synchronous DAO read and writes stay off the caller's
        // thread. The result is observed on the main thread, and the Disposable is discarded.
        Completable.fromAction(() -> runReplace(this, tickets))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TicketRepository::onReplaceComplete, RxJavaPlugins::onError);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
