package com.evroren.recradio.data.source.implementation.room.room.implementation.newsletter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.newsletters.Newsletter;
import com.evroren.recradio.data.source.implementation.room.room.dao.NewsletterDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.INewsletterLocalDataSource;

import java.util.List;

import unnamed.MainThreadScheduler;
import unnamed.MultiObserver;
import unnamed.HistoryLiveData;
import unnamed.DispatchAdapter;
import unnamed.MainThreadSchedulers;
import unnamed.CompletableTask;
import unnamed.ErrorHandler;
import unnamed.CompletableFromTask;
import unnamed.ErrorUtils;
import unnamed.SchedulingObserver;
import unnamed.SwitchDelegate;
import unnamed.WorkerSchedulers;

/**
 * Room-backed newsletter store. get() always returns the live query built in the constructor, so
 * every observer shares one instance.
 */
public class NewsletterRepository implements INewsletterLocalDataSource {
    private final NewsletterDao newsletterDao;
    private final HistoryLiveData newsletters;

    public NewsletterRepository(Context application) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(application);
        newsletterDao = db.newsletterDao();
        newsletters = newsletterDao.getNewsletters();
    }

    public static void callOnReplaceComplete() {
        onReplaceComplete();
    }

    public static void callReplaceIfChanged(NewsletterRepository repository, List list) {
        repository.replaceIfChanged(list);
    }

    /**
     * Writes only when the stored list differs from the incoming one. List.equals is
     * order-sensitive, so the same newsletters in a new order count as a change. An empty incoming
     * list clears a non-empty table.
     */
    private void replaceIfChanged(List<Newsletter> newsletterList) {
        // Blocking read, so this must not run on the main thread.
        List<Newsletter> oldNewsletters = newsletterDao.getNewslettersSync();

        if (!oldNewsletters.equals(newsletterList)) {
            // Deleting before inserting leaves the table holding exactly the new list.
            newsletterDao.deleteAll();
            newsletterDao.insert(newsletterList);
        }
    }

    private static void onReplaceComplete() {
    }

    @Override
    public void deleteAll() {
        newsletterDao.deleteAll();
    }

    @NonNull
    @Override
    public HistoryLiveData get() {
        return newsletters;
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<Newsletter> newsletterList) {
        // Replaces the stored newsletters on the io scheduler and observes the result on the main thread
        DispatchAdapter dispatchAdapter = new DispatchAdapter(14, this, newsletterList);
        CompletableTask completable = new CompletableFromTask(dispatchAdapter, 1).subscribeOn(WorkerSchedulers.io);
        MainThreadScheduler mainThread = MainThreadSchedulers.mainThread();
        ErrorHandler errorHandler = new ErrorHandler(20);
        SwitchDelegate onComplete = new SwitchDelegate(15);
        MultiObserver observer = new MultiObserver(0, onComplete, errorHandler);
        // A NullPointerException passes through as is. Any other Throwable is wrapped as an NPE,
        // because subscribe cannot declare checked exceptions.
        try {
            completable.subscribe(new SchedulingObserver(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ErrorUtils.toNullPointer(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }
}
