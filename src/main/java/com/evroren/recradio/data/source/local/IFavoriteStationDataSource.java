/*
 * Declares storage for favorite stations keyed by station id, mixing writes that return nothing
 * with RxJava Single one-shot reads and an observable LiveData list.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.FavoriteStation;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.List;

public interface IFavoriteStationDataSource {

    void insert(@NonNull FavoriteStation favoriteStation);

    /**
     * Same input as insert, but returns a Completable instead of nothing.
     */
    Completable insertResult(@NonNull FavoriteStation favoriteStation);

    void delete(long stationId);

    Single<List<FavoriteStation>> getAdd();

    Single<List<FavoriteStation>> getRemove();

    @NonNull
    LiveData<List<FavoriteStation>> get();

    /**
     * Answers with an Integer rather than a boolean, delivered once through a Single.
     */
    Single<Integer> isFavoriteAlreadyAdded(long stationId);

    void deleteAll();
}
