/*
 * Gives screens the favourite-station operations inside a ViewModel, so the Room-backed repository
 * lives as long as the ViewModel does. Every method passes its arguments straight to the
 * repository, which decides the threading, sync statuses and error logging. The ViewModel itself
 * adds only the subscription holder that onCleared empties.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.local.IFavoriteStationDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * ViewModel that delegates each call to its own FavoriteStationRepository, plus a holder for the
 * caller's subscriptions.
 */
public class FavoriteStationViewModel extends AndroidViewModel implements IFavoriteStationDataSource {

    /**
     * A new repository is built for each ViewModel instance, so each instance holds its own
     * LiveData taken from the DAO.
     */
    private final FavoriteStationRepository repository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public FavoriteStationViewModel(Application application) {
        super(application);
        // The Application is passed as the Context, so the database is opened with an app-wide
        // context, not one tied to a screen.
        repository = new FavoriteStationRepository(application);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    public LiveData<List<FavoriteStation>> get() {
        // Returns the one LiveData the repository fetched when it was built, so repeated calls
        // hand out the same instance.
        return repository.get();
    }

    public void insert(FavoriteStation favoriteStation) {
        repository.insert(favoriteStation);
    }

    @Override
    public Completable insertResult(FavoriteStation favoriteStation) {
        // Nothing runs until the caller subscribes; pass the resulting Disposable to addDisposable
        // to have it disposed in onCleared.
        return repository.insertResult(favoriteStation);
    }

    public Single<Integer> isFavoriteAlreadyAdded(long id) {
        return repository.isFavoriteAlreadyAdded(id);
    }

    @Override
    public void delete(long id) {
        // Nothing reports whether the delete worked; with a session, the row is only deleted
        // locally after the server call succeeds.
        repository.delete(id);
    }

    @Override
    public Single<List<FavoriteStation>> getAdd() {
        // The returned Single sets no scheduler, so subscribe to it off the main thread.
        return repository.getAdd();
    }

    @Override
    public Single<List<FavoriteStation>> getRemove() {
        return repository.getRemove();
    }

    /**
     * Subscriptions added here are disposed in onCleared. The repository's own fire-and-forget
     * subscriptions are not tracked.
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        // After dispose, a CompositeDisposable disposes anything added later immediately, so late
        // additions never leak.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onCleared();
    }
}
