package com.evroren.recradio.data.source.implementation.room.room.implementation.podcast;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.source.local.IPodcastsLocalDataSource;

import java.util.List;

import unnamed.BaseItem;
import unnamed.ApplicationViewModel;
import unnamed.TaskHandleBag;
import unnamed.MultiObserver;
import unnamed.HistoryLiveData;
import unnamed.CompletableTask;
import unnamed.TaskHandle;
import unnamed.Logging;
import unnamed.OrderMapper;

/**
 * ViewModel that forwards reads and writes to PodcastRepository. Work it subscribes to itself
 * lives only as long as the ViewModel.
 */
public class PodcastViewModel extends ApplicationViewModel implements IPodcastsLocalDataSource {
    private final PodcastRepository repository;
    /**
     * Every handle added here is disposed in onCleared.
     */
    private final TaskHandleBag compositeDisposable = new TaskHandleBag();

    public PodcastViewModel(Application application) {
        super(application);
        repository = new PodcastRepository(application);
    }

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
    public HistoryLiveData get() {
        return repository.get();
    }

    @NonNull
    @Override
    public HistoryLiveData getFavorite() {
        return repository.getFavorite();
    }

    /**
     * Lets callers tie their own handles, such as the one from updateFavoritesOrder, to this
     * ViewModel's lifetime.
     */
    public void addDisposable(TaskHandle disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onCleared() {
        // Disposes pending flag removals and added handles before the ViewModel is torn down.
        compositeDisposable.clear();
        super.onCleared();
    }

    /**
     * Starts the removal here and tracks the subscription for onCleared. The returned value is the
     * repository's completable, not the subscribed observer.
     */
    @Override
    public CompletableTask removeNewPodcastFlag(long podcastId) {
        CompletableTask completable = repository.removeNewPodcastFlag(podcastId);
        OrderMapper onError = new OrderMapper(26);
        OrderMapper onComplete = new OrderMapper(27);
        MultiObserver observer = new MultiObserver(0, onComplete, onError);
        completable.subscribe(observer);
        compositeDisposable.add(observer);
        return completable;
    }

    private static void noOpRemoveNewPodcastFlag() {
    }

    private static void logRemoveNewPodcastError(Throwable throwable) {
        Logging.tree.e(throwable, "removeNewPodcastFlag");
    }

    /**
     * Same pattern as removeNewPodcastFlag: subscribed here and tracked for onCleared.
     */
    @Override
    public CompletableTask removePodcastCounterFlag(long podcastId) {
        CompletableTask completable = repository.removePodcastCounterFlag(podcastId);
        OrderMapper onError = new OrderMapper(24);
        OrderMapper onComplete = new OrderMapper(25);
        MultiObserver observer = new MultiObserver(0, onComplete, onError);
        completable.subscribe(observer);
        compositeDisposable.add(observer);
        return completable;
    }

    private static void noOpRemovePodcastCounterFlag() {
    }

    private static void logRemovePodcastCounterError(Throwable throwable) {
        Logging.tree.e(throwable, "removePodcastCounterFlag");
    }

    @Override
    public CompletableTask replace(@NonNull List<Podcast> podcastList) {
        return repository.replace(podcastList);
    }

    /**
     * The returned handle is not added to compositeDisposable. The caller owns it and can pass it
     * to addDisposable.
     */
    public TaskHandle updateFavoritesOrder(List<BaseItem> podcasts) {
        return repository.updateOrders(podcasts);
    }
}
