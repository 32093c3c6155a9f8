/*
 * Serves stored stations to the UI through an AndroidViewModel that implements
 * IStationsLocalDataSource by forwarding to a StationRepository. Unlike the write calls in the
 * sibling ViewModels, replace and updateOrders return Disposable handles. A caller that passes
 * them to addDisposable has them disposed together in onCleared when the ViewModel is discarded.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.station;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.local.IStationsLocalDataSource;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import unnamed.BaseItem;

public class StationViewModel extends AndroidViewModel implements IStationsLocalDataSource {

    private final StationRepository repository;
    /**
     * Holds only what is passed to addDisposable; the ViewModel never adds the handles from
     * replace or updateOrders itself, so work not registered here is not cancelled on clear.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public StationViewModel(Application application) {
        super(application);
        repository = new StationRepository(application);
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public Disposable replace(@NonNull List<Station> stations) {
        return repository.replace(stations);
    }

    @Override
    @NonNull
    public LiveData<List<Station>> get() {
        return repository.get();
    }

    @Override
    @NonNull
    public LiveData<List<Station>> getFavorite() {
        return repository.getFavorite();
    }

    @Override
    @NonNull
    public LiveData<List<Station>> getFavoriteReverse() {
        return repository.getFavoriteReverse();
    }

    @Override
    public Disposable updateOrders(List<BaseItem> baseItems) {
        return repository.updateOrders(baseItems);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public void onCleared() {
        // Once disposed, a CompositeDisposable disposes anything later added to it straight away,
        // so an addDisposable call after onCleared cancels that work immediately instead of
        // keeping it.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onCleared();
    }

    @Override
    public void insertListenedStation(@NonNull Station station) {
        repository.insertListenedStation(station);
    }

}
