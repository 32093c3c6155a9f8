/*
 * Keeps favorite stations in a local table and mirrors adds and removes to the remote favorites
 * service while the session is authorized, recording each row's sync state along the way. An
 * insert stores the row as ADD and flips it to NONE once the remote add succeeds. A delete by an
 * authorized user marks the row REMOVE and drops it locally only after the remote removal
 * succeeds; otherwise the row is dropped at once. Rows left in ADD or REMOVE can be read back
 * through getAdd and getRemove. Database work runs on the io scheduler with results on the main
 * thread, and errors are only logged.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.implementation.other.session.SessionRepository;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitFavoritesDataSource;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteStationDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IFavoriteStationDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class FavoriteStationRepository implements IFavoriteStationDataSource {

    private final FavoriteStationDao favoriteStationDao;
    /**
     * Fetched once in the constructor, so every get call returns this same instance.
     */
    private final LiveData<List<FavoriteStation>> favoriteStations;

    public FavoriteStationRepository(Context context) {
        favoriteStationDao = RadioRoomDatabase.getDatabase(context).favoriteStationDao();
        favoriteStations = favoriteStationDao.getFavoriteStationsShow();
    }

    public void deleteAll() {
        Completable.fromAction(favoriteStationDao::deleteAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    public LiveData<List<FavoriteStation>> get() {
        return favoriteStations;
    }

    public void insert(FavoriteStation favoriteStation) {
        Completable.fromAction(() -> {
            // The status is set before the write so the stored row carries ADD. Any existing row
            // with this id is removed first, so the insert writes a fresh row.
            favoriteStation.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
            favoriteStationDao.delete(favoriteStation.getId());
            favoriteStationDao.insert(favoriteStation);
            // The remote call is a separate fire-and-forget subscription, so the outer Completable
            // finishes without waiting for it. If the call fails, the row stays ADD and the error
            // is logged.
            if (SessionRepository.getInstance().isAuthorized()) {
                RetrofitFavoritesDataSource.getInstance().addStation(favoriteStation.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                r -> changeStatus(favoriteStation.getId(),
                                        FavoriteSyncStatusEnum.NONE),
                                Timber::e
                        );
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    /**
     * Does the same work as insert but nothing runs until the caller subscribes. Completion
     * reports only the local write, not the remote add.
     */
    public Completable insertResult(final FavoriteStation favoriteStation) {
        return Completable.fromAction(() -> {
            favoriteStation.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
            favoriteStationDao.delete(favoriteStation.getId());
            favoriteStationDao.insert(favoriteStation);
            if (SessionRepository.getInstance().isAuthorized()) {
                RetrofitFavoritesDataSource.getInstance().addStation(favoriteStation.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                r -> changeStatus(favoriteStation.getId(),
                                        FavoriteSyncStatusEnum.NONE),
                                Timber::e
                        );
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void delete(long id) {
        if (SessionRepository.getInstance().isAuthorized()) {
            // changeStatus only schedules the update and is not awaited, so the REMOVE mark and
            // the remote call run independently. If the remote call fails, the row is kept and
            // stays marked REMOVE.
            changeStatus(id, FavoriteSyncStatusEnum.REMOVE);
            RetrofitFavoritesDataSource.getInstance().removeStation(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> deleteFromLocal(id), Timber::e);
        } else {
            deleteFromLocal(id);
        }
    }

    /**
     * Emits the DAO's integer result for this id on the main thread.
     */
    public Single<Integer> isFavoriteAlreadyAdded(long id) {
        return Single.fromCallable(() -> favoriteStationDao.isFavoriteAlreadyExist(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No scheduler is applied, so the query runs on whichever thread subscribes. The caller
     * chooses the thread.
     */
    public Single<List<FavoriteStation>> getAdd() {
        return Single.fromCallable(() -> favoriteStationDao
                .getFavoriteStationsSync(FavoriteSyncStatusEnum.ADD.toString()));
    }

    public Single<List<FavoriteStation>> getRemove() {
        return Single.fromCallable(() -> favoriteStationDao
                .getFavoriteStationsSync(FavoriteSyncStatusEnum.REMOVE.toString()));
    }

    /**
     * Local removal is fire-and-forget, and failures are only logged.
     */
    private void deleteFromLocal(long id) {
        Completable.fromAction(() -> favoriteStationDao.delete(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    /**
     * Stores the enum's string form, the same form getAdd and getRemove query by.
     */
    private void changeStatus(long id, FavoriteSyncStatusEnum status) {
        Completable.fromAction(() -> favoriteStationDao.updateStatus(id, status.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }
}
