package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.stations.Station;

import java.util.List;

import unnamed.BaseItem;
import unnamed.Disposable;
import unnamed.HistoryLiveData;

public interface IStationsLocalDataSource {

    /**
     * replace and updateOrders return a Disposable that the caller is left to hold and dispose.
     */
    Disposable replace(@NonNull List<Station> stations);

    @NonNull
    HistoryLiveData get();

    @NonNull
    HistoryLiveData getFavorite();

    @NonNull
    HistoryLiveData getFavoriteReverse();

    Disposable updateOrders(List<BaseItem> baseItems);

    void deleteAll();

    void insertListenedStation(Station station);
}
