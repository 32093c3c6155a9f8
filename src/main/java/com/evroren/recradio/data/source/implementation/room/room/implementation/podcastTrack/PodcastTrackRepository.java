/*
 * Stores and reads the tracks of each podcast through a Room DAO taken from the shared database.
 * get hands out one LiveData per podcast id and caches it, so repeated callers share the same
 * observable query. replace first runs refreshPodcastTrackList on the io scheduler, which adjusts
 * the "new" flag of the incoming tracks against what is stored, and then deletes the podcast's
 * stored tracks and inserts the adjusted list. deleteAll and deleteByPodcastId call the DAO
 * directly on the caller's thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.podcastTrack;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastExtensionsKt;
import com.evroren.recradio.data.source.local.IPodcastTracksLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PodcastTrackRepository implements IPodcastTracksLocalDataSource {

    private final PodcastTrackDao podcastTrackDao;
    /**
     * Cache of DAO queries keyed by podcast id; nothing removes entries, so each id asked for
     * keeps its LiveData for the life of this repository.
     */
    private final LongSparseArray<LiveData<List<PodcastTrack>>> podcastTracks = new LongSparseArray<>();

    PodcastTrackRepository(Context context) {
        final RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        podcastTrackDao = db.podcastTrackDao();
    }

    @Override
    public void deleteAll() {
        podcastTrackDao.deleteAll();
    }

    @Override
    public void deleteByPodcastId(long podcastId) {
        podcastTrackDao.deleteByPodcastId(podcastId);
    }

    @Override
    public LiveData<List<PodcastTrack>> get(long podcastId) {
        // Locking the map makes the look-up and the put one step, so two threads asking for the
        // same id cannot each create a query and hand out different LiveData.
        synchronized (podcastTracks) {
            LiveData<List<PodcastTrack>> cachedPodcasts = podcastTracks.get(podcastId);
            if (cachedPodcasts == null) {
                cachedPodcasts = podcastTrackDao.getPodcastTracks(podcastId);
                podcastTracks.put(podcastId, cachedPodcasts);
            }
            return cachedPodcasts;
        }
    }

    @Override
    public Completable removeNewPodcastTrackFlag(long podcastId) {
        return Completable.fromAction(() -> podcastTrackDao.removeNewPodcastTrackFlag(podcastId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void replace(List<PodcastTrack> tracks, long podcastId) {
        // Fire-and-forget: the caller gets nothing back, and any failure is only logged through
        // Timber.
        refreshPodcastTrackList(tracks, podcastId)
                .flatMapCompletable(model -> Completable.fromAction(() -> {
                    if (model.isShouldRefresh()) {
                        // Deleting before inserting means tracks missing from the new list do not
                        // survive; refreshPodcastTrackList always builds the model with the
                        // refresh flag true, so this branch always runs.
                        podcastTrackDao.deleteByPodcastId(podcastId);
                        podcastTrackDao.insert(model.getTracks());
                    }
                }).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    public Single<PodcastTrackDaoModel> refreshPodcastTrackList(List<PodcastTrack> oldTracks, long podcastId) {
        return Single.fromCallable(() -> {
            // Synchronous read of the stored tracks, which is why the callable is moved to the io
            // scheduler below.
            final List<PodcastTrack> availableTracks = new ArrayList<>(podcastTrackDao.getPodcastTracksSync(podcastId));
            final List<PodcastTrack> rightsTracks = new ArrayList<>();
            for (PodcastTrack oldTrack : oldTracks) {
                final boolean alreadySeen = PodcastExtensionsKt.isPodcastTrackAlreadySeen(availableTracks, oldTrack.id);
                // Example: an incoming track marked new whose id the stored list reports as
                // already seen ends up not new, while a track not marked new stays not new
                // whatever is stored.
                final boolean resultIsNew = oldTrack.isNew() && !alreadySeen;
                // The caller's track objects are changed in place and reused in the result list.
                oldTrack.setNew(resultIsNew);
                rightsTracks.add(oldTrack);
            }
            return new PodcastTrackDaoModel(rightsTracks, true);
        }).subscribeOn(Schedulers.io());
    }
}
