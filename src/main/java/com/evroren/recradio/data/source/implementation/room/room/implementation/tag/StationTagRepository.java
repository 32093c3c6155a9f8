/*
 * Keeps the station tag list in the Room database behind the local data source interface. The
 * constructor asks the DAO once for the observable tag list that get() returns. replace() runs
 * replaceIfChanged on the io scheduler and sends any failure to RxJavaPlugins.onError on the main
 * thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.tag;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationTagDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IStationTagsLocalDataSource;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class StationTagRepository implements IStationTagsLocalDataSource {

    private final StationTagDao stationTagDao;
    /**
     * Fetched once in the constructor; every get() call returns this same instance.
     */
    private final LiveData<List<StationTag>> stationTags;

    public StationTagRepository(Context context) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        stationTagDao = db.stationTagDao();
        stationTags = stationTagDao.getStationTags();
    }

    // Background work of replace(), run by the task built there.
    public static void runReplace(StationTagRepository repository, List list) {
        try {
            repository.replaceIfChanged(list);
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler; sneakyThrow itself throws the
            // original throwable, so the task fails with that exact error.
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
        if (!stationTagDao.getStationTags().equals(list)) {
            // deleteAll runs first, so tags missing from the new list do not remain after the
            // insert.
            stationTagDao.deleteAll();
            stationTagDao.insert(list);
        }
    }

    private static void onReplaced() throws Exception {}

    @Override
    public void deleteAll() {
        stationTagDao.deleteAll();
    }

    @NonNull
    @Override
    public LiveData<List<StationTag>> get() {
        return stationTags;
    }

    /**
     * The Disposable returned by subscribe is dropped, so a started replace cannot be cancelled;
     * the annotation suppresses the lint warning about that unused result.
     */
    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<StationTag> stationTags) {
        // The delete and insert run on the background scheduler, so replace() returns before any
        // row changes.
        // Completion and error callbacks are delivered through the main-thread scheduler.
        Completable.fromAction(() -> runReplace(this, stationTags))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StationTagRepository::onReplaceComplete, RxJavaPlugins::onError);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so checked exceptions leave without being declared;
        // the method never returns normally.
        throw (T) thrown;
    }
}
