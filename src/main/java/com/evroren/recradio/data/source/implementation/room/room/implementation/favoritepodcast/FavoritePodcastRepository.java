/*
 * Stores favorite podcasts in Room and keeps them in step with the remote favorites service
 * through a per-row sync status. A local change is written first as ADD or REMOVE; when the
 * session is authorized the matching remote call follows, and only its success clears the status
 * to NONE or deletes the row. Rows added while signed out, or whose remote call failed, keep their
 * status for getAdd and getRemove to read back. Database work runs on RxJava IO threads and
 * failures are only logged.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.source.implementation.other.session.SessionRepository;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitFavoritesDataSource;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IFavoritePodcastDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class FavoritePodcastRepository implements IFavoritePodcastDataSource {

    private final FavoritePodcastDao favoritePodcastDao;
    private final LiveData<List<FavoritePodcast>> favoritePodcasts;

    public FavoritePodcastRepository(Context context) {
        favoritePodcastDao = RadioRoomDatabase.getDatabase(context).favoritePodcastDao();
        favoritePodcasts = favoritePodcastDao.getFavoritePodcastsShow();
    }

    @Override
    public void deleteAll() {
        // Unlike the banner and city repositories, clearing runs on an IO thread and returns
        // before the rows are gone.
        Completable.fromAction(
                favoritePodcastDao::deleteAll
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> { },
                        Timber::e
                );
    }

    @Override
    public LiveData<List<FavoritePodcast>> get() {
        return favoritePodcasts;
    }

    @Override
    public void insert(FavoritePodcast podcast) {
        Completable.fromAction(() -> {
            // Mutates the caller's object, so the passed podcast itself ends up marked ADD.
            podcast.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
            // Deleting by id first means a podcast already stored, whatever its status, is
            // replaced by this copy.
            favoritePodcastDao.delete(podcast.getId());
            favoritePodcastDao.insert(podcast);

            // The remote call is only started here; the outer Completable finishes without
            // waiting, and if the call fails the row stays ADD.
            if (SessionRepository.getInstance().isAuthorized())
                RetrofitFavoritesDataSource.getInstance().addPodcast(podcast.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> changeStatus(podcast.getId(), FavoriteSyncStatusEnum.NONE),
                                Timber::e
                        );
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> { },
                        Timber::e
                );
    }

    @Override
    public void delete(long id) {
        // Signed in, the row is kept and marked REMOVE until the server confirms, so a failed call
        // leaves it for getRemove. Signed out, it is deleted at once with no pending status.
        if (SessionRepository.getInstance().isAuthorized()) {
            changeStatus(id, FavoriteSyncStatusEnum.REMOVE);
            RetrofitFavoritesDataSource.getInstance().removePodcast(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> deleteFromLocal(id),
                            Timber::e
                    );
        }
        else deleteFromLocal(id);
    }

    @Override
    public Single<List<FavoritePodcast>> getAdd() {
        // Deferred: the query runs only on subscription, on the subscriber's thread since no
        // scheduler is set; statuses match by the enum's toString text.
        return Single.fromCallable(() -> favoritePodcastDao.getFavoritePodcastsSync(FavoriteSyncStatusEnum.ADD.toString()));
    }

    @Override
    public Single<List<FavoritePodcast>> getRemove() {
        return Single.fromCallable(() -> favoritePodcastDao.getFavoritePodcastsSync(FavoriteSyncStatusEnum.REMOVE.toString()));
    }

    private void deleteFromLocal(long id) {
        Completable.fromAction(
                () -> favoritePodcastDao.delete(id)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> { },
                        Timber::e
                );
    }

    /**
     * Fire-and-forget update of one row's stored status, written as the enum's toString text.
     */
    private void changeStatus(long id, FavoriteSyncStatusEnum syncStatusEnum) {
        Completable.fromAction(
                () -> favoritePodcastDao.updateStatus(id, syncStatusEnum.toString())
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> { },
                        Timber::e
                );
    }
}
