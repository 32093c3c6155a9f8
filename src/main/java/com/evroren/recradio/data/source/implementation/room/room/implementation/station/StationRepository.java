/*
 * Stores the station list in Room, along with a display order per station and a record of listened
 * stations. replace writes incoming stations on the io scheduler, gives each station without an
 * order row the next free number and clears the new flag on listened ones, then runs a one-time
 * migration that reorders everything through OldStationHelper. updateOrders rewrites all order
 * rows from a list of items, and insertListenedStation marks a station as heard. Three LiveData
 * lists (all stations and favorites in two orders) are fetched once in the constructor.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.station;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationListened;
import com.evroren.recradio.data.model.stations.StationOrdered;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationListenedDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IStationsLocalDataSource;
import com.evroren.recradio.recycler.item.playlist.station.BaseStationItem;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.old.OldStationHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import unnamed.BaseItem;

public class StationRepository implements IStationsLocalDataSource {

    private final StationDao stationDao;
    private final StationListenedDao stationListenedDao;
    private final StationOrdersDao stationOrdersDao;
    private final LiveData<List<Station>> favoriteStations;
    private final LiveData<List<Station>> favoriteStationsReverse;
    private LiveData<List<Station>> stations;

    public StationRepository(@NonNull Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        stationDao = database.stationDao();
        stationListenedDao = database.stationListenedDao();
        stationOrdersDao = database.stationOrdersDao();
        stations = stationDao.getStations();
        favoriteStations = stationDao.getFavoriteStations();
        favoriteStationsReverse = stationDao.getFavoriteStationsReverse();
    }

    @NonNull
    @Override
    public LiveData<List<Station>> get() {
        return stations;
    }

    @NonNull
    @Override
    public LiveData<List<Station>> getFavorite() {
        return favoriteStations;
    }

    @NonNull
    @Override
    public LiveData<List<Station>> getFavoriteReverse() {
        return favoriteStationsReverse;
    }

    /**
     * Runs on the io thread and only touches tables when List.equals finds that the stored
     * stations differ from the given ones. The given Station objects are changed in place: isNew
     * stays true only while stationListenedDao.get returns 0 for that id. Stations lacking an
     * order row get numbers after the existing rows, so with 3 rows, two unordered stations get 4
     * and 5. Existing order rows are kept, so known stations keep their place.
     */
    private void replaceInternal(@NonNull List<Station> stations) {
        List<Station> roomStations = stationDao.getStationsSync();
        if (!roomStations.equals(stations)) {
            stationDao.deleteAll();
            int order = stationOrdersDao.getAll().size() + 1;
            for (Station station : stations) {
                station.setNew(station.isNew() && stationListenedDao.get(station.getId()) == 0);
                if (stationOrdersDao.checkOrdered(station.getId()) < 1) {
                    stationOrdersDao.insert(new StationOrdered(station.getId(), order++));
                }
            }
            stationDao.insert(stations);
        }
        // Runs even when the stations were unchanged, so a pending migration is not skipped.
        checkMigration();
    }

    @SuppressLint("CheckResult")
    @Override
    public Disposable replace(@NonNull List<Station> stations) {
        return Completable.fromAction(() -> replaceInternal(stations))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StationRepository::onReplaceDone, RxJavaPlugins::onError);
    }

    private static void onReplaceDone() {
        // Do nothing
    }

    /**
     * Order numbers follow list position starting from 1. Every item must be a BaseStationItem, or
     * the cast throws.
     */
    private void updateOrdersInternal(List<BaseItem> items) {
        stationOrdersDao.deleteAll();
        int order = 1;
        for (BaseItem item : items) {
            Station station = ((BaseStationItem) item).getData();
            stationOrdersDao.insert(new StationOrdered(station.getId(), order++));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public Disposable updateOrders(List<BaseItem> items) {
        Completable completable = Completable.fromAction(() -> updateOrdersInternal(items));
        Scheduler scheduler = Schedulers.io();
        // The work runs on the io thread; with no observeOn, the callbacks also run there.
        Completable scheduledCompletable = completable.subscribeOn(scheduler).subscribeOn(scheduler);
        return scheduledCompletable.subscribe(StationRepository::onUpdateOrdersDone, RxJavaPlugins::onError);
    }

    private static void onUpdateOrdersDone() {
        // Do nothing
    }

    @SuppressLint("CheckResult")
    @Override
    public void insertListenedStation(Station station) {
        Completable.fromAction(() -> insertListenedStationInternal(station))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StationRepository::onInsertListenedDone, RxJavaPlugins::onError);
    }

    private static void onInsertListenedDone() {
        // Do nothing
    }

    /**
     * Clears the new flag on the given object, records the id as listened, then writes the station
     * back so the stored row carries the cleared flag.
     */
    private void insertListenedStationInternal(Station station) {
        station.setNew(false);
        stationListenedDao.insert(new StationListened(station.getId()));
        stationDao.insert(station);
    }

    @Override
    public void deleteAll() {
        stationDao.deleteAll();
    }

    /**
     * Runs only while the migrated flag is unset. The stored stations are sorted by
     * OldStationHelper, the order rows are rebuilt as 1..n in that sorted order when the result is
     * non-empty, and the station table is rewritten with the sorted list. The flag is set last, so
     * if any step throws, the migration is tried again on the next replace.
     */
    private void checkMigration() {
        if (!SharedPrefsHelper.getMigrated()) {
            OldStationHelper oldStationHelper = OldStationHelper.INSTANCE;
            Context context = App.getContext();
            ArrayList<Station> allStations = oldStationHelper.sortStationList(context,
                    stationDao.getStationsSync());
            if (!allStations.isEmpty()) {
                stationOrdersDao.deleteAll();
                int order = 1;
                for (Station station : allStations) {
                    stationOrdersDao.insert(new StationOrdered(station.getId(), order++));
                }
            }
            stationDao.deleteAll();
            stationDao.insert(allStations);
            SharedPrefsHelper.setMigrated(true);
        }
    }
}
