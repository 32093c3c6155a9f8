/*
 * Gives UI code a lifecycle-bound entry to the podcast data, delegating every read and write to
 * one PodcastRepository created in the constructor. The flag-removal methods subscribe themselves,
 * log failures with Timber and collect their subscriptions in a CompositeDisposable that onCleared
 * clears, so pending updates are cancelled when the ViewModel is cleared. replace and
 * updateFavoritesOrder hand their work back to the caller instead.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.podcast;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.source.local.IPodcastsLocalDataSource;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import unnamed.BaseItem;

public class PodcastViewModel extends AndroidViewModel implements IPodcastsLocalDataSource {
    private final PodcastRepository repository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PodcastViewModel(Application application) {
        super(application);
        repository = new PodcastRepository(application);
    }

    /**
     * Static bridges used as method references in the subscribe calls below.
     */
    public static void callNoOpRemovePodcastCounterFlag() {
        noOpRemovePodcastCounterFlag();
    }

    public static void callNoOpRemoveNewPodcastFlag() {
        noOpRemoveNewPodcastFlag();
    }

    public static void callLogRemovePodcastCounterError(Throwable throwable) {
        logRemovePodcastCounterError(throwable);
    }

    public static void callLogRemoveNewPodcastError(Throwable throwable) {
        logRemoveNewPodcastError(throwable);
    }

    @NonNull
    @Override
    public LiveData<List<Podcast>> get() {
        return repository.get();
    }

    @NonNull
    @Override
    public LiveData<List<Podcast>> getFavorite() {
        return repository.getFavorite();
    }

    /**
     * Lets callers tie their own subscriptions, such as the Disposable from updateFavoritesOrder,
     * to the ViewModel's lifetime.
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onCleared() {
        // clear disposes every collected subscription but leaves the container open to new
        // additions.
        compositeDisposable.clear();
        super.onCleared();
    }

    @Override
    public Completable removeNewPodcastFlag(long podcastId) {
        Completable completable = repository.removeNewPodcastFlag(podcastId);
        // The update starts here; the same Completable is returned, and each further subscription
        // to it runs the DAO update again.
        compositeDisposable.add(completable.subscribe(PodcastViewModel::callNoOpRemoveNewPodcastFlag, PodcastViewModel::callLogRemoveNewPodcastError));
        return completable;
    }

    private static void noOpRemoveNewPodcastFlag() {
    }

    private static void logRemoveNewPodcastError(Throwable throwable) {
        Timber.e(throwable, "removeNewPodcastFlag");
    }

    @Override
    public Completable removePodcastCounterFlag(long podcastId) {
        Completable completable = repository.removePodcastCounterFlag(podcastId);
        compositeDisposable.add(completable.subscribe(PodcastViewModel::callNoOpRemovePodcastCounterFlag, PodcastViewModel::callLogRemovePodcastCounterError));
        return completable;
    }

    private static void noOpRemovePodcastCounterFlag() {
    }

    private static void logRemovePodcastCounterError(Throwable throwable) {
        Timber.e(throwable, "removePodcastCounterFlag");
    }

    @Override
    public Completable replace(@NonNull List<Podcast> podcastList) {
        // Not subscribed here: the caller must subscribe to the returned Completable for the write
        // to happen.
        return repository.replace(podcastList);
    }

    public Disposable updateFavoritesOrder(List<BaseItem> podcasts) {
        // The save is already running; keep or add the returned Disposable to cancel it.
        return repository.updateOrders(podcasts);
    }
}
