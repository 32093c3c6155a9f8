/*
 * Stores podcasts and the order of favorite podcasts in the Room database, with reads exposed as
 * two LiveData queries built once in the constructor. replace chains two io-scheduler steps:
 * refreshPodcastList builds a PodcastDaoModel carrying the list and whether anything changed, then
 * createReplaceChainInternal clears and reinserts the table only when that flag is set, with
 * completion observed on the main thread. updateOrders rewrites the order table separately from
 * the podcast table. The static call methods forward to private members so lambdas and method
 * references can reach them.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.podcast;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastsOrdered;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastsOrdersDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IPodcastsLocalDataSource;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import unnamed.BaseItem;

public class PodcastRepository implements IPodcastsLocalDataSource {

    private final PodcastDao podcastDao;
    /**
     * Holds one PodcastsOrdered row per favorite position, rewritten in full by
     * saveOrdersInternal.
     */
    private final PodcastsOrdersDao podcastsOrdersDao;

    private final LiveData<List<Podcast>> podcasts;
    private final LiveData<List<Podcast>> favoritePodcasts;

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

    /**
     * Bridges for the Single and flatMap lambdas in refreshPodcastList and replace.
     */
    public static CompletableSource callCreateReplaceChain(PodcastRepository repository, PodcastDaoModel model) {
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
    public LiveData<List<Podcast>> get() {
        return podcasts;
    }

    @NonNull
    @Override
    public LiveData<List<Podcast>> getFavorite() {
        return favoritePodcasts;
    }

    /**
     * Returns a model marked "no refresh" when the stored list equals the incoming one
     * (order-sensitive), so no write follows. Otherwise each incoming Podcast is changed in place.
     * Its new flag stays set only if it was set on input and isPodcastAlreadySeen(oldPodcasts, id) is
     * false. For example, input isNew=true with isPodcastAlreadySeen=false keeps true. Input isNew=true
     * with isPodcastAlreadySeen=true clears it.
     */
    private PodcastDaoModel buildRefreshModel(List<Podcast> podcastList) {
        // Copied into a new ArrayList before comparison; equals then compares element by element,
        // in order, via Podcast.equals.
        List<Podcast> oldPodcasts = new ArrayList<>(podcastDao.getPodcastsSync());
        if (oldPodcasts.equals(podcastList))
            return new PodcastDaoModel(podcastList, false);

        List<Podcast> newPodcasts = new ArrayList<>();
        for (Podcast podcast : podcastList) {
            // isPodcastAlreadySeen is checked against the stored list, so a podcast already in the
            // database loses its new flag even when the incoming list still marks it new.
            boolean isNew = !PodcastExtensionsKt.isPodcastAlreadySeen(oldPodcasts, podcast.id)
                    && podcast.isNew();
            // This mutates the caller's Podcast objects, so the list passed to replace also sees
            // the cleared flags.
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

    private void refreshPodcasts(PodcastDaoModel model) {
        // A model built from an unchanged list skips the write, so LiveData observers see no table
        // change.
        if (!model.isShouldRefresh()) return;

        // Delete then insert leaves exactly the model's podcasts in the table.
        podcastDao.deleteAll();
        podcastDao.insert(model.getPodcasts());
    }

    private CompletableSource createReplaceChainInternal(PodcastDaoModel podcasts) {
        // Returned to flatMapCompletable in replace; the write starts only when the chain is
        // subscribed.
        return Completable.fromAction(() -> callRefreshPodcasts(this, podcasts)).subscribeOn(Schedulers.io());
    }

    /**
     * Both the DAO read and the comparison run on the io scheduler once subscribed.
     */
    public Single<PodcastDaoModel> refreshPodcastList(@NonNull List<Podcast> podcastList) {
        return Single.fromCallable(() -> callBuildRefreshModel(this, podcastList)).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removeNewPodcastFlag(long podcastId) {
        return Completable.fromAction(() -> callRemoveNewPodcastFlag(this, podcastId)).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removePodcastCounterFlag(long podcastId) {
        return Completable.fromAction(() -> callRemovePodcastCounterFlag(this, podcastId)).subscribeOn(Schedulers.io());
    }

    /**
     * Returns a cold Completable: nothing is read or written until the caller subscribes.
     */
    @SuppressLint("CheckResult")
    @Override
    public Completable replace(@NonNull List<Podcast> podcastList) {
        // Refreshes the list, stores it on the io scheduler and delivers the result on the main thread
        Single<PodcastDaoModel> refreshTask = refreshPodcastList(podcastList);
        // flatMapCompletable passes the model from the first step into the write step, so the
        // write runs only after the comparison finishes.
        Completable chained = refreshTask.flatMapCompletable(model -> callCreateReplaceChain(this, model));
        Scheduler mainThread = AndroidSchedulers.mainThread();
        return chained.observeOn(mainThread);
    }

    public Disposable updateOrders(List<BaseItem> podcasts) {
        Completable completable = Completable.fromAction(() -> callSaveOrders(this, podcasts));
        Scheduler io = Schedulers.io();
        Completable scheduled = completable.subscribeOn(io).subscribeOn(io);
        // Failures, including a ClassCastException from saveOrdersInternal, go to
        // RxJavaPlugins.onError; the returned Disposable lets the caller cancel a pending save.
        return scheduled.subscribe(PodcastRepository::callNoOpUpdateOrders, RxJavaPlugins::onError);
    }

    private void saveOrdersInternal(List<BaseItem> podcasts) {
        // Clearing first means the table afterwards holds only the positions of the given list; an
        // empty list leaves it empty.
        podcastsOrdersDao.deleteAll();
        // Order positions start at 1
        int order = 1;
        for (BaseItem item : podcasts) {
            // Every item must be a PodcastItem, or the cast throws and later items are not
            // inserted.
            PodcastItem pItem = (PodcastItem) item;
            Podcast podcast = pItem.getData();
            // For items [X, Y, Z] this inserts (X.id, 1), (Y.id, 2), (Z.id, 3), following list
            // order.
            PodcastsOrdered podcastsOrdered = new PodcastsOrdered(podcast.getId(), order++);
            podcastsOrdersDao.insert(podcastsOrdered);
        }
    }

    private static void noOpUpdateOrders() {

    }
}
