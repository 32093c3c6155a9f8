package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.stations.FavoriteStation;

import java.util.List;

import unnamed.CompletableAction;
import unnamed.DataStream;
import unnamed.HistoryLiveData;

public interface IFavoriteStationDataSource {

    void insert(@NonNull FavoriteStation favoriteStation);

    /**
     * Same input as insert, but returns a CompletableAction instead of nothing.
     */
    CompletableAction insertResult(@NonNull FavoriteStation favoriteStation);

    void delete(long stationId);

    DataStream<List<FavoriteStation>> getAdd();

    DataStream<List<FavoriteStation>> getRemove();

    @NonNull
    HistoryLiveData get();

    /**
     * Yields an Integer rather than a boolean for the given station id.
     */
    DataStream<Integer> isFavoriteAlreadyAdded(long stationId);

    void deleteAll();
}
