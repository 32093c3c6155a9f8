/*
 * Declares station storage with three LiveData views of stations, get, getFavorite and
 * getFavoriteReverse. The writes replace and updateOrders return a Disposable, which lets the
 * caller cancel their pending work.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.Station;

import java.util.List;

import io.reactivex.disposables.Disposable;

import unnamed.BaseItem;

public interface IStationsLocalDataSource {

    Disposable replace(@NonNull List<Station> stations);

    @NonNull
    LiveData<List<Station>> get();

    @NonNull
    LiveData<List<Station>> getFavorite();

    @NonNull
    LiveData<List<Station>> getFavoriteReverse();

    Disposable updateOrders(List<BaseItem> baseItems);

    void deleteAll();

    void insertListenedStation(Station station);
}
