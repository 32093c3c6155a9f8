package com.evroren.recradio.data.source.implementation.room.room.implementation.podcast;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcast.PodcastsOrdered;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastsOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IPodcastsLocalDataSource;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainThreadScheduler;
import unnamed.BaseItem;
import unnamed.RemoveFlagTask;
import unnamed.TaskDispatcher;
import unnamed.MultiObserver;
import unnamed.SingleTask;
import unnamed.HistoryLiveData;
import unnamed.DispatchAdapter;
import unnamed.SingleFromTask;
import unnamed.MainThreadSchedulers;
import unnamed.RepositoryFunction;
import unnamed.CompletableTask;
import unnamed.TaskScheduler;
import unnamed.CompletableFromTask;
import unnamed.TaskHandle;
import unnamed.ChainedCompletable;
import unnamed.SwitchDelegate;
import unnamed.CompletableTaskSource;
import unnamed.WorkerSchedulers;
import unnamed.OrderMapper;

/**
 * Room-backed podcast store that keeps the full and favorite lists as live queries fixed at
 * construction. Display order is held separately in the orders table.
 */
public class PodcastRepository implements IPodcastsLocalDataSource {

    private final PodcastDao podcastDao;
    private final PodcastsOrdersDao podcastsOrdersDao;

    private final HistoryLiveData podcasts;
    private final HistoryLiveData favoritePodcasts;

    public PodcastRepository(Context application) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(application);
        podcastDao = db.podcastDao();
        podcasts = podcastDao.getPodcasts();
        podcastsOrdersDao = db.podcastsOrdersDao();
        favoritePodcasts = podcastDao.getFavoritePodcasts();
    }

    public static void callSaveOrders(PodcastRepository repository, List list) {
        repository.saveOrdersInternal(list);
    }

    public static void callNoOpUpdateOrders() {
        noOpUpdateOrders();
    }

    public static CompletableTaskSource callCreateReplaceChain(PodcastRepository repository, PodcastDaoModel model) {
        return repository.createReplaceChainInternal(model);
    }

    public static void callRefreshPodcasts(PodcastRepository repository, PodcastDaoModel model) {
        repository.refreshPodcasts(model);
    }

    public static void callRemoveNewPodcastFlag(PodcastRepository repository, long id) {
        repository.removeNewPodcastFlagInternal(id);
    }

    public static void callRemovePodcastCounterFlag(PodcastRepository repository, long id) {
        repository.removePodcastCounterFlagInternal(id);
    }

    public static PodcastDaoModel callBuildRefreshModel(PodcastRepository repository, List list) {
        return repository.buildRefreshModel(list);
    }

    @NonNull
    @Override
    public HistoryLiveData get() {
        return podcasts;
    }

    @NonNull
    @Override
    public HistoryLiveData getFavorite() {
        return favoritePodcasts;
    }

    /**
     * Returns a model marked "no refresh" when the stored list equals the incoming one
     * (order-sensitive), so no write follows. Otherwise each incoming Podcast is changed in place.
     * Its new flag stays set only if it was set on input and isPodcastNew(oldPodcasts, id) is
     * false. For example, input isNew=true with isPodcastNew=false keeps true. Input isNew=true
     * with isPodcastNew=true clears it.
     */
    private PodcastDaoModel buildRefreshModel(List<Podcast> podcastList) {
        // Blocking read; call off the main thread.
        List<Podcast> oldPodcasts = new ArrayList<>(podcastDao.getPodcastsSync());
        if (oldPodcasts.equals(podcastList))
            return new PodcastDaoModel(podcastList, false);

        List<Podcast> newPodcasts = new ArrayList<>();
        for (Podcast podcast : podcastList) {
            boolean isNew = !PodcastExtensionsKt.isPodcastNew(oldPodcasts, podcast.id)
                    && podcast.isNew();
            podcast.setNew(isNew);
            newPodcasts.add(podcast);
        }

        return new PodcastDaoModel(newPodcasts, true);
    }

    private void removeNewPodcastFlagInternal(long id) {
        podcastDao.removeNewPodcastFlag(id);
    }

    private void removePodcastCounterFlagInternal(long id) {
        podcastDao.removePodcastCounterFlag(id);
    }

    /**
     * An unchanged list skips the write entirely, so an identical refresh causes no delete or
     * insert.
     */
    private void refreshPodcasts(PodcastDaoModel model) {
        if (!model.isShouldRefresh()) return;

        // Delete first so rows dropped from the new list do not survive.
        podcastDao.deleteAll();
        podcastDao.insert(model.getPodcasts());
    }

    private CompletableTaskSource createReplaceChainInternal(PodcastDaoModel podcasts) {
        DispatchAdapter dispatchAdapter = new DispatchAdapter(16, this, podcasts);
        return new CompletableFromTask(dispatchAdapter, 1).subscribeOn(WorkerSchedulers.io);
    }

    /**
     * The refresh model is built on the io scheduler.
     */
    public SingleTask<PodcastDaoModel> refreshPodcastList(@NonNull List<Podcast> podcastList) {
        TaskDispatcher dispatcher = new TaskDispatcher(4, this, podcastList);
        return new SingleFromTask(dispatcher, 2).subscribeOn(WorkerSchedulers.io);
    }

    @Override
    public CompletableTask removeNewPodcastFlag(long podcastId) {
        RemoveFlagTask task = new RemoveFlagTask(this, podcastId, 1);
        return new CompletableFromTask(task, 1).subscribeOn(WorkerSchedulers.io);
    }

    @Override
    public CompletableTask removePodcastCounterFlag(long podcastId) {
        RemoveFlagTask task = new RemoveFlagTask(this, podcastId, 0);
        return new CompletableFromTask(task, 1).subscribeOn(WorkerSchedulers.io);
    }

    @SuppressLint("CheckResult")
    @Override
    public CompletableTask replace(@NonNull List<Podcast> podcastList) {
        // Refreshes the list, stores it on the io scheduler and delivers the result on the main thread
        SingleTask<PodcastDaoModel> refreshTask = refreshPodcastList(podcastList);
        RepositoryFunction replaceStep = new RepositoryFunction(this, 6);
        ChainedCompletable chained = new ChainedCompletable(3, refreshTask, replaceStep);
        MainThreadScheduler mainThread = MainThreadSchedulers.mainThread();
        return new ChainedCompletable(0, chained, mainThread);
    }

    /**
     * Subscribes immediately, so the write starts on this call. The returned handle is the
     * observer and can cancel it.
     */
    public TaskHandle updateOrders(List<BaseItem> podcasts) {
        DispatchAdapter dispatchAdapter = new DispatchAdapter(17, this, podcasts);
        CompletableTask completable = new CompletableFromTask(dispatchAdapter, 1);
        TaskScheduler io = WorkerSchedulers.io;
        CompletableTask scheduled = completable.subscribeOn(io).subscribeOn(io);
        OrderMapper errorHandler = new OrderMapper(20);
        SwitchDelegate onComplete = new SwitchDelegate(15);
        MultiObserver observer = new MultiObserver(0, onComplete, errorHandler);
        scheduled.subscribe(observer);
        return observer;
    }

    /**
     * Rewrites every order row. An empty list leaves the table empty. Each item must be a
     * PodcastItem wrapping a Podcast. Any other item throws ClassCastException after the table was
     * cleared, leaving only the rows inserted before it.
     */
    private void saveOrdersInternal(List<BaseItem> podcasts) {
        podcastsOrdersDao.deleteAll();
        // Order positions start at 1
        int order = 1;
        for (BaseItem item : podcasts) {
            PodcastItem pItem = (PodcastItem) item;
            Podcast podcast = (Podcast) pItem.getData();
            PodcastsOrdered podcastsOrdered = new PodcastsOrdered(podcast.getId(), order++);
            podcastsOrdersDao.insert(podcastsOrdered);
        }
    }

    private static void noOpUpdateOrders() {

    }
}
