/*
 * Stores the newsletter list in the Room database and exposes it as LiveData. The constructor
 * fetches the DAO and its observable query once; replace moves the write onto the io scheduler,
 * where replaceIfChanged compares the stored rows with the incoming list and clears and refills
 * the table only when they differ.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.newsletter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.newsletters.Newsletter;
import com.evroren.recradio.data.source.implementation.room.room.dao.NewsletterDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.INewsletterLocalDataSource;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class NewsletterRepository implements INewsletterLocalDataSource {
    private final NewsletterDao newsletterDao;
    /**
     * Shared LiveData instance returned by every get call.
     */
    private final LiveData<List<Newsletter>> newsletters;

    public NewsletterRepository(Context application) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(application);
        newsletterDao = db.newsletterDao();
        newsletters = newsletterDao.getNewsletters();
    }

    public static void callOnReplaceComplete() {
        onReplaceComplete();
    }

    /**
     * Static bridge letting the lambda in replace reach the private replaceIfChanged; the raw List
     * is passed on unchecked.
     */
    public static void callReplaceIfChanged(NewsletterRepository repository, List list) {
        repository.replaceIfChanged(list);
    }

    private void replaceIfChanged(List<Newsletter> newsletterList) {
        List<Newsletter> oldNewsletters = newsletterDao.getNewslettersSync();

        // Equality is order-sensitive and uses Newsletter.equals: stored [A, B] versus incoming
        // [B, A] differ and trigger a rewrite.
        if (!oldNewsletters.equals(newsletterList)) {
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
    public LiveData<List<Newsletter>> get() {
        return newsletters;
    }

    /**
     * The Disposable is discarded, so the write cannot be cancelled; failures go to
     * RxJavaPlugins.onError.
     */
    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<Newsletter> newsletterList) {
        // Replaces the stored newsletters on the io scheduler and observes the result on the main thread
        Completable.fromAction(() -> callReplaceIfChanged(this, newsletterList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NewsletterRepository::callOnReplaceComplete, RxJavaPlugins::onError);
    }
}
