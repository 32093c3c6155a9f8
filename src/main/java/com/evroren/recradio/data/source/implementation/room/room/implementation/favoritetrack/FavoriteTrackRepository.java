/*
 * Keeps favorite tracks in a local table and mirrors adds and removes to the remote favorites
 * service when the session is authorized, tracking a sync status per row. An insert writes the row
 * as ADD and, after a successful remote add, sets it to NONE. An authorized delete marks the row
 * REMOVE and deletes it locally once the remote removal succeeds; an unauthorized delete removes
 * it locally right away. Pending rows are read back by status through getAdd and getRemove. DAO
 * work runs on the io scheduler and is observed on the main thread, with errors logged rather than
 * propagated.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.source.implementation.other.session.SessionRepository;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitFavoritesDataSource;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IFavoriteTracksLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class FavoriteTrackRepository implements IFavoriteTracksLocalDataSource {

    private final FavoriteTrackDao favoriteTrackDao;
    /**
     * Obtained once at construction and returned unchanged by get.
     */
    private final LiveData<List<FavoriteTrack>> favoriteTracks;

    public FavoriteTrackRepository(Context context) {
        favoriteTrackDao = RadioRoomDatabase.getDatabase(context).favoriteTrackDao();
        favoriteTracks = favoriteTrackDao.getFavoriteTracksShow();
    }

    public void deleteAll() {
        Completable.fromAction(favoriteTrackDao::deleteAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    public LiveData<List<FavoriteTrack>> get() {
        return favoriteTracks;
    }

    public void insert(FavoriteTrack favoriteTrack) {
        Completable.fromAction(() -> {
            // ADD is stored with the row, and the prior row with the same id is deleted first so
            // the insert starts from a clean slot.
            favoriteTrack.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
            favoriteTrackDao.delete(favoriteTrack.getId());
            favoriteTrackDao.insert(favoriteTrack);

            // The remote add is subscribed inside the action and not awaited. On failure the row
            // keeps ADD; on success changeStatus sets it to NONE.
            if (SessionRepository.getInstance().isAuthorized()) {
                RetrofitFavoritesDataSource.getInstance().addTrack(favoriteTrack.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                r -> changeStatus(favoriteTrack.getId(),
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

    public void delete(long id) {
        if (SessionRepository.getInstance().isAuthorized()) {
            // The REMOVE update is only scheduled and runs alongside the remote call. A failed
            // remote removal leaves the row in place with REMOVE.
            changeStatus(id, FavoriteSyncStatusEnum.REMOVE);
            RetrofitFavoritesDataSource.getInstance().removeTrack(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> deleteFromLocal(id), Timber::e);
        } else {
            deleteFromLocal(id);
        }
    }

    /**
     * Without subscribeOn, the DAO query executes on the subscribing thread.
     */
    public Single<List<FavoriteTrack>> getAdd() {
        return Single.fromCallable(() -> favoriteTrackDao
                .getFavoriteTracksSync(FavoriteSyncStatusEnum.ADD.toString()));
    }

    public Single<List<FavoriteTrack>> getRemove() {
        return Single.fromCallable(() -> favoriteTrackDao
                .getFavoriteTracksSync(FavoriteSyncStatusEnum.REMOVE.toString()));
    }

    /**
     * Used by both delete paths and runs asynchronously. Errors go to the log.
     */
    private void deleteFromLocal(long id) {
        Completable.fromAction(() -> favoriteTrackDao.delete(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    /**
     * Writes the status as its string form, matching the strings getAdd and getRemove filter on.
     */
    private void changeStatus(long id, FavoriteSyncStatusEnum status) {
        Completable.fromAction(() -> favoriteTrackDao.updateStatus(id, status.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }
}
