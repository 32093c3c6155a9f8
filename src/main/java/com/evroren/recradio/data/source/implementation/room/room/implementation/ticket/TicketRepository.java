package com.evroren.recradio.data.source.implementation.room.room.implementation.ticket;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.tickets.Ticket;
import com.evroren.recradio.data.source.implementation.room.room.dao.TicketDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.ITicketsLocalDataSource;

import java.util.List;

import unnamed.ActionCompletable;
import unnamed.CompletableTask;
import unnamed.ErrorUtils;
import unnamed.HistoryLiveData;
import unnamed.MultiObserver;
import unnamed.RepositoryAction;
import unnamed.RepositoryCallback;
import unnamed.SchedulerObserver;
import unnamed.SchedulerProvider;
import unnamed.SwitchDelegate;
import unnamed.TaskScheduler;
import unnamed.UiSchedulers;

public class TicketRepository implements ITicketsLocalDataSource {

    private final TicketDao ticketDao;
    private final HistoryLiveData tickets;

    public TicketRepository(Context context) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        ticketDao = db.ticketDao();
        // The observable is fetched once here, and every get() call returns this same instance.
        tickets = ticketDao.getTickets();
    }

    // Background work of replace(), run by the task built there.
    public static void runReplace(TicketRepository repository, List list) {
        try {
            repository.replaceIfChanged(list);
        } catch (Throwable throwable) {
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
        // Rows are rewritten only when the stored contents are not equal to the new list. An equal
        // list causes no delete or insert.
        if (!ticketDao.getTicketsSync().equals(list)) {
            // The delete and the insert are two separate calls. If insert throws, the old rows are
            // already gone.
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
    public HistoryLiveData get() {
        return tickets;
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<Ticket> tickets) {
        RepositoryAction action = new RepositoryAction(5, this, tickets);
        // The write runs on the background scheduler, and replace() returns before it finishes.
        CompletableTask task = new ActionCompletable(action, 1).subscribeOn(SchedulerProvider.background);
        TaskScheduler mainThread = UiSchedulers.mainThread();
        RepositoryCallback completeCallback = new RepositoryCallback(13);
        SwitchDelegate errorCallback = new SwitchDelegate(15);
        MultiObserver observer = new MultiObserver(0, errorCallback, completeCallback);
        try {
            task.subscribe(new SchedulerObserver(observer, mainThread));
            return;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ErrorUtils.wrapAsNullPointer(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so a checked exception passes through unchanged. The
        // return type exists only so callers can write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
