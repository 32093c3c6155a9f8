/*
 * Stores favorite podcast tracks in Room and mirrors additions and removals to the remote
 * favorites service, using a sync status kept on each row. insert and delete change the local row
 * first and mark it ADD or REMOVE. If the session is authorized, they then make the remote call,
 * whose success sets NONE or deletes the row. A failed or skipped remote call leaves the pending
 * status in place, which getAdd and getRemove query. All writes run on RxJava IO threads and
 * errors go only to Timber.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.source.implementation.other.session.SessionRepository;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitFavoritesDataSource;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IFavoritePodcastTracksLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class FavoritePodcastTrackRepository implements IFavoritePodcastTracksLocalDataSource {

    private final FavoritePodcastTrackDao favoritePodcastTrackDao;
    private final LiveData<List<FavoritePodcastTrack>> favoritePodcastTracks;

    public FavoritePodcastTrackRepository(Context context) {
        favoritePodcastTrackDao = RadioRoomDatabase.getDatabase(context).favoritePodcastTrackDao();
        favoritePodcastTracks = favoritePodcastTrackDao.getFavoritePodcastTracksShow();
    }

    @Override
    public void deleteAll() {
        // Clearing is asynchronous, so the table may still hold rows when this method returns.
        Completable.fromAction(
                favoritePodcastTrackDao::deleteAll
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> { },
                        Timber::e
                );
    }

    @Override
    public LiveData<List<FavoritePodcastTrack>> get() {
        return favoritePodcastTracks;
    }

    @Override
    public void insert(FavoritePodcastTrack track) {
        Completable.fromAction(() -> {
            // Sets the status on the caller's own object before it is written.
            track.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
            // The delete-then-insert pair turns a repeat insert of the same id into a replacement
            // rather than a second row or a conflict.
            favoritePodcastTrackDao.delete(track.getId());
            favoritePodcastTrackDao.insert(track);
            // Checked on the IO thread. When signed out, no request is made and the track simply
            // stays ADD. The nested remote subscription is independent of the outer Completable,
            // which completes first.
            if (SessionRepository.getInstance().isAuthorized())
                RetrofitFavoritesDataSource.getInstance().addPodcastTrack(track.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> changeStatus(track.getId(), FavoriteSyncStatusEnum.NONE),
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
        // The authorization check here runs on the calling thread, unlike insert. The REMOVE mark
        // keeps the row visible to getRemove until the server succeeds; a signed-out delete drops
        // the row outright.
        if (SessionRepository.getInstance().isAuthorized()) {
            changeStatus(id, FavoriteSyncStatusEnum.REMOVE);
            RetrofitFavoritesDataSource.getInstance().removePodcastTrack(id)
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
    public Single<List<FavoritePodcastTrack>> getAdd() {
        // Nothing runs until subscription, and no subscribeOn is applied, so the subscriber
        // decides the thread; rows match on the ADD enum's toString text.
        return Single.fromCallable(()->favoritePodcastTrackDao.getFavoritePodcastTracksSync(FavoriteSyncStatusEnum.ADD.toString()));
    }

    @Override
    public Single<List<FavoritePodcastTrack>> getRemove() {
        return Single.fromCallable(()->favoritePodcastTrackDao.getFavoritePodcastTracksSync(FavoriteSyncStatusEnum.REMOVE.toString()));
    }

    /**
     * Fire-and-forget removal of a single row by id on an IO thread; errors are only logged.
     */
    private void deleteFromLocal(long id) {
        Completable.fromAction(
                () -> favoritePodcastTrackDao.delete(id)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> { },
                        Timber::e
                );
    }

    /**
     * Writes the status as the enum's toString text, the same form getAdd and getRemove query by.
     */
    private void changeStatus(long id, FavoriteSyncStatusEnum syncStatusEnum) {
        Completable.fromAction(
                () -> favoritePodcastTrackDao.updateStatus(id, syncStatusEnum.toString())
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> { },
                        Timber::e
                );
    }
}
