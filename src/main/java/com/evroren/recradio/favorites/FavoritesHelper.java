/*
 * Keeps favorite stations, tracks, podcast tracks and podcasts in step between the local Room
 * database and the favorites server, for an authorized session. A sync run reads each kind's
 * pending add and remove lists from a view model and sends each non-empty list to the server. When
 * a request succeeds, added rows get sync status NONE and removed rows are deleted; the eight
 * results are then zipped into one count, after which the server's own changes are requested. The
 * reply is applied through the eight *Local methods, each writing Room on an io thread without
 * waiting, and a returned sync date is saved and triggers another server request. One shared
 * instance holds the disposable that stops overlapping runs, and many small static methods only
 * forward to the build, request, mark, replace and delete helpers that do the work.
 */
package com.evroren.recradio.favorites;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.common.ProcessErrorHelper;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitFavoritesDataSource;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteStationDao;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackViewModel;
import com.evroren.recradio.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no data besides the current sync subscription; the database and the server client are
 * fetched again on each call through RadioRoomDatabase.getDatabase(App.getContext()) and
 * RetrofitFavoritesDataSource.getInstance().
 */
public class FavoritesHelper {
    /**
     * Subscription of the running sync, or of the follow-up request started by processResponse;
     * null until the first sync. RxJava reports it disposed once the stream completes or fails,
     * which is what lets sync() start again afterwards.
     */
    @Nullable
    private Disposable syncDisposable;

    /**
     * Returns the one instance held by INSTANCE_HOLDER, so every caller that goes through here
     * shares the same syncDisposable guard.
     */
    public static FavoritesHelper getInstance() {
        return FavoritesHelper.INSTANCE_HOLDER.get();
    }

    // Pushes local changes, then requests the server's changes; only one run at a time.
    public void sync() {
        // Without an authorized session nothing is sent, read or written; the call just returns.
        if (!SessionService.isAuthorized()) {
            return;
        }

        // A run still in flight keeps this disposable live, so a second call meanwhile is dropped,
        // not queued; the guard only covers this instance.
        if (syncDisposable == null || syncDisposable.isDisposed()) {
            // Both stages run on an io thread and the reply is handled on the main thread. The
            // count from syncFromLocal is passed on, but the server request does not depend on it,
            // so server changes are requested even when nothing local was pending. An error in any
            // stage ends the run at ProcessErrorHelper, and the server's changes are then not
            // requested.
            syncDisposable =
                    syncFromLocal()
                            .flatMap(FavoritesHelper::syncAfterLocalChanges)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> handleSyncResponse(this, response)
                                    , ProcessErrorHelper::processError
                            );
        }
    }

    /**
     * Each of the eight sources emits exactly one list, the ids it pushed or an empty list, and
     * zip waits for all eight before calling sumLocalChanges once. If any source fails, the whole
     * zip fails, while rows already marked by sources that finished stay marked in the database.
     * The argument order matches the parameter order of sumLocalChanges; all are List<Long>, so a
     * swap would still compile.
     */
    private Observable<Integer> syncFromLocal() {
        return Observable.zip(
                addStations(),
                removeStations(),
                addTracks(),
                removeTracks(),
                addPodcastTracks(),
                removePodcastTracks(),
                addPodcasts(),
                removePodcasts(),
                FavoritesHelper::sumLocalChanges
        );
    }

    /**
     * Replaces stations by id: rows with any of the given ids are deleted first and the new
     * entities inserted, so a station already stored ends up as the fresh entity built from its id
     * in addStationsLocal.
     */
    private static void replaceStationsLocal(RadioRoomDatabase db, List<Long> stationIds, List<FavoriteStation> responseStations) throws Exception {
        FavoriteStationDao dao = db.favoriteStationDao();
        // Deleting before inserting means the insert does not meet a row left over for the same
        // id.
        dao.delete(stationIds);
        dao.insert(responseStations);
    }

    /**
     * Empty body; it is where the onStationsAddedLocal completion callback ends, as the other noOp
     * methods do for their own kinds.
     */
    private static void noOpAddStationsLocal() throws Exception {
    }

    /**
     * Unlike the station and podcast versions, the ids to delete are read from the entities
     * themselves, since the reply carries whole FavoriteTrack objects.
     */
    private static void replaceTracksLocal(List<FavoriteTrack> responseTracks, RadioRoomDatabase db) throws Exception {
        ArrayList<Long> ids = new ArrayList<>();
        for (FavoriteTrack t : responseTracks) {
            ids.add(t.getId());
        }
        FavoriteTrackDao dao = db.favoriteTrackDao();
        dao.delete(ids);
        dao.insert(responseTracks);
    }

    private static void noOpAddTracksLocal() throws Exception {
    }

    /**
     * Same delete-then-insert by the entities' own ids as replaceTracksLocal, on the podcast track
     * table.
     */
    private static void replacePodcastTracksLocal(List<FavoritePodcastTrack> responsePodcastTracks, RadioRoomDatabase db) throws Exception {
        ArrayList<Long> ids = new ArrayList<>();
        for (FavoritePodcastTrack t : responsePodcastTracks) {
            ids.add(t.getId());
        }
        FavoritePodcastTrackDao dao = db.favoritePodcastTrackDao();
        dao.delete(ids);
        dao.insert(responsePodcastTracks);
    }

    private static void noOpAddPodcastTracksLocal() throws Exception {
    }

    /**
     * Same as replaceStationsLocal for podcasts: the caller passes both the id list and the
     * entities built from those ids, and the two must match.
     */
    private static void replacePodcastsLocal(RadioRoomDatabase db, List<Long> podcastIds, List<FavoritePodcast> responsePodcasts) throws Exception {
        FavoritePodcastDao dao = db.favoritePodcastDao();
        dao.delete(podcastIds);
        dao.insert(responsePodcasts);
    }

    private static void noOpAddPodcastsLocal() throws Exception {
    }

    /**
     * Writes the server's added station ids into Room. An empty list is skipped without touching
     * the database; otherwise one FavoriteStation is built per id on the calling thread and the
     * replace runs on an io thread. The call returns at once and the subscription is not kept
     * (hence the CheckResult suppression), so callers can neither wait for nor cancel the write,
     * and a failure goes to RxJavaPlugins.onError rather than to ProcessErrorHelper. A null list
     * throws at size().
     */
    @SuppressLint("CheckResult")
    public void addStationsLocal(@NonNull List<Long> remoteStationIds) {
        if (remoteStationIds.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            List<FavoriteStation> responseStations = new ArrayList<>();
            for (Long stationId : remoteStationIds) {
                responseStations.add(new FavoriteStation(stationId));
            }
            // The action captures the database handle and both lists and uses them later on the io
            // thread, so the caller should not change these lists after the call.
            Completable.fromAction(() -> writeStationsLocal(db, remoteStationIds, responseStations))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FavoritesHelper::onStationsAddedLocal, RxJavaPlugins::onError);
        }
    }

    /**
     * Deletes rows for the given ids with one DAO call; reached only for removals from the server
     * reply, whereas removals made on this device are deleted in markStationsRemoved after the
     * server accepts them.
     */
    private static void deleteStationRows(RadioRoomDatabase db, List<Long> toRemoveStations) throws Exception {
        FavoriteStationDao dao = db.favoriteStationDao();
        dao.delete(toRemoveStations);
    }

    private static void noOpRemoveStationsLocal() throws Exception {
    }

    /**
     * Deletes the given ids in the background, with the same empty-list skip,
     * no-wait subscription and exception handling as addStationsLocal.
     */
    @SuppressLint("CheckResult")
    public void removeStationsLocal(@NonNull List<Long> remoteStationIds) {
        // Same guard as addStationsLocal; the ids go to the delete unchanged, as nothing has to be
        // built for it.
        if (remoteStationIds.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> deleteStationsLocal(db, remoteStationIds))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FavoritesHelper::onStationsRemovedLocal, RxJavaPlugins::onError);
        }
    }

    /**
     * Track counterpart of deleteStationRows, reached through removeTracksLocal.
     */
    private static void deleteTrackRows(RadioRoomDatabase db, List<Long> toRemoveTracks) throws Exception {
        FavoriteTrackDao dao = db.favoriteTrackDao();
        dao.delete(toRemoveTracks);
    }

    private static void noOpRemoveTracksLocal() throws Exception {
    }

    /**
     * The server sends whole FavoriteTrack entities here, so nothing is built; the ids for the
     * replace are taken from the entities in replaceTracksLocal. Private, so only processResponse
     * reaches it.
     */
    @SuppressLint("CheckResult")
    private void addTracksLocal(@NonNull List<FavoriteTrack> remoteTracks) {
        if (remoteTracks.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> writeTracksLocal(db, remoteTracks))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FavoritesHelper::onTracksAddedLocal, RxJavaPlugins::onError);
        }
    }

    /**
     * Podcast track counterpart of deleteStationRows, reached through removePodcastTracksLocal.
     */
    private static void deletePodcastTracksRows(RadioRoomDatabase db, List<Long> toRemovePodcastTracks) throws Exception {
        FavoritePodcastTrackDao dao = db.favoritePodcastTrackDao();
        dao.delete(toRemovePodcastTracks);
    }

    private static void noOpRemovePodcastTracksLocal() throws Exception {
    }

    /**
     * Same pattern as removeStationsLocal, for track ids from the server reply.
     */
    @SuppressLint("CheckResult")
    private void removeTracksLocal(@NonNull List<Long> remoteTracks) {
        if (remoteTracks.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> deleteTracksLocal(db, remoteTracks))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FavoritesHelper::onTracksRemovedLocal, RxJavaPlugins::onError);
        }
    }

    /**
     * Podcast counterpart of deleteStationRows, reached through removePodcastsLocal.
     */
    private static void deletePodcastRows(RadioRoomDatabase db, List<Long> toRemovePodcasts) throws Exception {
        FavoritePodcastDao dao = db.favoritePodcastDao();
        dao.delete(toRemovePodcasts);
    }

    private static void noOpRemovePodcastsLocal() throws Exception {
    }

    /**
     * Same as removeTracksLocal, for podcast track ids.
     */
    @SuppressLint("CheckResult")
    private void removePodcastTracksLocal(@NonNull List<Long> remoteTracks) {
        if (remoteTracks.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> deletePodcastTracksLocal(db, remoteTracks))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FavoritesHelper::onPodcastTracksRemovedLocal, RxJavaPlugins::onError);
        }
    }

    /**
     * Like addTracksLocal, takes whole entities from the reply and replaces them by their own ids.
     */
    @SuppressLint("CheckResult")
    private void addPodcastTracksLocal(@NonNull List<FavoritePodcastTrack> remotePodcastTracks) {
        if (remotePodcastTracks.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> writePodcastTracksLocal(db, remotePodcastTracks))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FavoritesHelper::onPodcastTracksAddedLocal, RxJavaPlugins::onError);
        }
    }

    /**
     * Podcast counterpart of removeStationsLocal.
     */
    @SuppressLint("CheckResult")
    private void removePodcastsLocal(@NonNull List<Long> remotePodcasts) {
        if (remotePodcasts.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable.fromAction(() -> deletePodcastsLocal(db, remotePodcasts))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FavoritesHelper::onPodcastsRemovedLocal, RxJavaPlugins::onError);
        }
    }

    /**
     * Like addStationsLocal: the reply carries only ids, so one FavoritePodcast is built per id
     * before the replace.
     */
    @SuppressLint("CheckResult")
    private void addPodcastsLocal(@NonNull List<Long> remotePodcasts) {
        if (remotePodcasts.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            List<FavoritePodcast> responsePodcasts = new ArrayList<>();
            for (Long podcastId : remotePodcasts) {
                responsePodcasts.add(new FavoritePodcast(podcastId));
            }
            Completable.fromAction(() -> writePodcastsLocal(db, remotePodcasts, responsePodcasts))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FavoritesHelper::onPodcastsAddedLocal, RxJavaPlugins::onError);
        }
    }

    /**
     * Runs as the map step after a successful add request, so the reply's contents are not read;
     * getting here at all is what counts. The sent ids get status NONE, and the same list is
     * returned so its size adds to the zip total.
     */
    private static List<Long> markTracksSynced(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoriteTrackDao().updateStatus(input, FavoriteSyncStatusEnum.NONE.toString());
        return input;
    }

    /**
     * Same as markTracksSynced, for podcast tracks.
     */
    private static List<Long> markPodcastTracksSynced(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoritePodcastTrackDao().updateStatus(input, FavoriteSyncStatusEnum.NONE.toString());
        return input;
    }

    /**
     * Podcast removal source: reads the pending removals, sends them through requestRemovePodcasts
     * and turns the single resulting list into an Observable for the zip.
     */
    private Observable<List<Long>> removePodcasts() {
        return new FavoritePodcastViewModel(
                App.getApplication()).getRemove()
                .flatMap(FavoritesHelper::requestRemovePodcasts)
                .toObservable();
    }

    /**
     * With an empty list, no request is made and the empty list is given as the value, so the
     * combined step still gets one value for this kind. Otherwise the id list is built once and
     * handed both to the request and to the step that confirms them.
     */
    private static SingleSource<List<Long>> requestRemoveTracks(List<FavoriteTrack> tracksToSend) throws Exception {
        if (tracksToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteTrack t : tracksToSend) {
                ids.add(t.getId());
            }
            // On success confirmRemoveTracks deletes these rows, since the server no longer lists
            // them as favorites.
            return RetrofitFavoritesDataSource.getInstance().removeTracks(ids)
                    .map(response -> confirmRemoveTracks(ids, response));
        } else {
            return Single.just(new ArrayList<Long>());
        }
    }

    /**
     * Same as markTracksSynced, for podcasts.
     */
    private static List<Long> markPodcastsSynced(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoritePodcastDao().updateStatus(input, FavoriteSyncStatusEnum.NONE.toString());
        return input;
    }

    /**
     * Same shape as requestRemoveTracks: no request for an empty list, otherwise one id list
     * shared by the request and the confirming step.
     */
    private static SingleSource<List<Long>> buildAddStations(List<FavoriteStation> stationsToSend) throws Exception {
        if (stationsToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteStation s : stationsToSend) {
                ids.add(s.getId());
            }
            // A failed request skips the map, so these rows keep their current status and the
            // error ends the zip.
            return RetrofitFavoritesDataSource.getInstance().addStations(ids)
                    .map(response -> confirmAddStations(ids, response));
        } else {
            return Single.just(new ArrayList<Long>());
        }
    }

    /**
     * Same shape as buildAddStations; on success confirmRemoveStations deletes the rows instead of
     * updating their status.
     */
    private static SingleSource<List<Long>> buildRemoveStations(List<FavoriteStation> stationsToSend) throws Exception {
        if (stationsToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteStation s : stationsToSend) {
                ids.add(s.getId());
            }
            return RetrofitFavoritesDataSource.getInstance().removeStations(ids)
                    .map(response -> confirmRemoveStations(ids, response));
        } else {
            return Single.just(new ArrayList<Long>());
        }
    }

    /**
     * Public entry used by the action in addPodcastsLocal; it only forwards to
     * replacePodcastsLocal.
     */
    public static void writePodcastsLocal(RadioRoomDatabase db, List<Long> podcastIds, List<FavoritePodcast> responsePodcasts) throws Exception {
        replacePodcastsLocal(db, podcastIds, responsePodcasts);
    }

    /**
     * Public entry used by the action in addStationsLocal; it only forwards to
     * replaceStationsLocal.
     */
    public static void writeStationsLocal(RadioRoomDatabase db, List<Long> stationIds, List<FavoriteStation> responseStations) throws Exception {
        replaceStationsLocal(db, stationIds, responseStations);
    }

    /**
     * Same as buildAddStations for podcast tracks; a successful request is confirmed through
     * confirmAddPodcastTracks.
     */
    private static SingleSource<List<Long>> requestAddPodcastTracks(List<FavoritePodcastTrack> tracksToSend) throws Exception {
        if (tracksToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcastTrack t : tracksToSend) {
                ids.add(t.getId());
            }
            return RetrofitFavoritesDataSource.getInstance().addPodcastTracks(ids)
                    .map(response -> confirmAddPodcastTracks(ids, response));
        } else {
            return Single.just(new ArrayList<Long>());
        }
    }

    /**
     * Public entry used by the action in addTracksLocal; forwards to replaceTracksLocal with the
     * arguments swapped into that method's order.
     */
    public static void writeTracksLocal(RadioRoomDatabase db, List<FavoriteTrack> responseTracks) throws Exception {
        replaceTracksLocal(responseTracks, db);
    }

    /**
     * Public entry used by the action in addPodcastTracksLocal; forwards to
     * replacePodcastTracksLocal.
     */
    public static void writePodcastTracksLocal(RadioRoomDatabase db, List<FavoritePodcastTrack> responsePodcastTracks) throws Exception {
        replacePodcastTracksLocal(responsePodcastTracks, db);
    }

    /**
     * Reached after the server accepted the track removals: the rows are deleted outright rather
     * than flagged, and the ids are returned for the count.
     */
    private static List<Long> markTracksRemoved(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoriteTrackDao().delete(input);
        return input;
    }

    /**
     * Same as markTracksRemoved, for podcasts.
     */
    private static List<Long> markPodcastsRemoved(List<Long> successList, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoritePodcastDao().delete(successList);
        return successList;
    }

    /**
     * Counts stored rows for the id; any positive count means the station is present and zero
     * means it is not.
     */
    private static Boolean queryStationAlreadyAdded(RadioRoomDatabase db, Long stationId) throws Exception {
        FavoriteStationDao dao = db.favoriteStationDao();
        dao.isFavoriteAlreadyExist(stationId);
        return dao.isFavoriteAlreadyExist(stationId) > 0;
    }

    /**
     * Same as markTracksSynced, for stations.
     */
    private static List<Long> markStationsSynced(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoriteStationDao().updateStatus(input, FavoriteSyncStatusEnum.NONE.toString());
        return input;
    }

    /**
     * Same as markTracksRemoved, for stations.
     */
    private static List<Long> markStationsRemoved(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoriteStationDao().delete(input);
        return input;
    }

    /**
     * Same shape as buildRemoveStations, for podcasts; success deletes the rows through
     * confirmRemovePodcasts.
     */
    private static SingleSource<List<Long>> buildRemovePodcasts(List<FavoritePodcast> podcastsToSend) throws Exception {
        if (podcastsToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcast p : podcastsToSend) {
                ids.add(p.getId());
            }
            return RetrofitFavoritesDataSource.getInstance().removePodcasts(ids)
                    .map(response -> confirmRemovePodcasts(ids, response));
        } else {
            return Single.just(new ArrayList<Long>());
        }
    }

    /**
     * Same shape as buildAddStations, for podcasts; success marks the rows synced through
     * confirmAddPodcasts.
     */
    private static SingleSource<List<Long>> buildAddPodcasts(List<FavoritePodcast> podcastsToSend) throws Exception {
        if (podcastsToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcast p : podcastsToSend) {
                ids.add(p.getId());
            }
            return RetrofitFavoritesDataSource.getInstance().addPodcasts(ids)
                    .map(response -> confirmAddPodcasts(ids, response));
        } else {
            return Single.just(new ArrayList<Long>());
        }
    }

    /**
     * Same shape as buildAddStations, for tracks; success marks the rows synced through
     * confirmAddTracks.
     */
    private static SingleSource<List<Long>> buildAddTracks(List<FavoriteTrack> tracksToSend) throws Exception {
        if (tracksToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteTrack s : tracksToSend) {
                ids.add(s.getId());
            }
            return RetrofitFavoritesDataSource.getInstance().addTracks(ids)
                    .map(response -> confirmAddTracks(ids, response));
        } else {
            return Single.just(new ArrayList<Long>());
        }
    }

    /**
     * Adds the eight list sizes, each 0 when that kind had nothing pending. Example: station adds
     * [5, 9], track removals [3] and six empty lists give 2 + 0 + 1 + 0 + 0 + 0 + 0 + 0 = 3.
     */
    private static Integer countLocalChanges(List<Long> stationAdd, List<Long> stationRemove, List<Long> trackAdd, List<Long> trackRemove, List<Long> podcastTrackAdd, List<Long> podcastTrackRemove, List<Long> podcastAdd, List<Long> podcastRemove) throws Exception {
        return stationAdd.size() + stationRemove.size()
                + trackAdd.size() + trackRemove.size()
                + podcastTrackAdd.size() + podcastTrackRemove.size()
                + podcastAdd.size() + podcastRemove.size();
    }

    /**
     * Zipper function handed to Observable.zip in syncFromLocal; it only forwards to
     * countLocalChanges.
     */
    public static Integer sumLocalChanges(List<Long> stationAdd, List<Long> stationRemove, List<Long> trackAdd, List<Long> trackRemove, List<Long> podcastTrackAdd, List<Long> podcastTrackRemove, List<Long> podcastAdd, List<Long> podcastRemove) throws Exception {
        return countLocalChanges(stationAdd, stationRemove, trackAdd, trackRemove, podcastTrackAdd, podcastTrackRemove, podcastAdd, podcastRemove);
    }

    /**
     * Each of these source builders creates a fresh view model on every call and reads its add or
     * remove list.
     */
    private Observable<List<Long>> removeStations() {
        // The new view model is used only to read the pending list and is not kept.
        return new FavoriteStationViewModel(
                App.getApplication()).getRemove()
                .flatMap(FavoritesHelper::requestRemoveStations)
                .toObservable();
    }

    /**
     * Track add source; requestAddTracks forwards to buildAddTracks, where the request is made.
     */
    private Observable<List<Long>> addTracks() {
        return new FavoriteTrackViewModel(
                App.getApplication()).getAdd()
                .flatMap(FavoritesHelper::requestAddTracks)
                .toObservable();
    }

    /**
     * Station add source; requestAddStations forwards to buildAddStations.
     */
    private Observable<List<Long>> addStations() {
        return new FavoriteStationViewModel(
                App.getApplication()).getAdd()
                .flatMap(FavoritesHelper::requestAddStations)
                .toObservable();
    }

    /**
     * Goes through buildAddPodcastTracks, which forwards to requestAddPodcastTracks, where the
     * request is made.
     */
    private Observable<List<Long>> addPodcastTracks() {
        return new FavoritePodcastTrackViewModel(
                App.getApplication()).getAdd()
                .flatMap(FavoritesHelper::buildAddPodcastTracks)
                .toObservable();
    }

    /**
     * Podcast add source; requestAddPodcasts forwards to buildAddPodcasts.
     */
    private Observable<List<Long>> addPodcasts() {
        return new FavoritePodcastViewModel(
                App.getApplication()).getAdd()
                .flatMap(FavoritesHelper::requestAddPodcasts)
                .toObservable();
    }

    /**
     * Goes through buildRemoveTracks, which forwards to requestRemoveTracks, where the request is
     * made.
     */
    private Observable<List<Long>> removeTracks() {
        return new FavoriteTrackViewModel(
                App.getApplication()).getRemove()
                .flatMap(FavoritesHelper::buildRemoveTracks)
                .toObservable();
    }

    /**
     * Podcast track removal source; requestRemovePodcastTracks forwards to
     * buildRemovePodcastTracks.
     */
    private Observable<List<Long>> removePodcastTracks() {
        return new FavoritePodcastTrackViewModel(
                App.getApplication()).getRemove()
                .flatMap(FavoritesHelper::requestRemovePodcastTracks)
                .toObservable();
    }

    /**
     * Static bridge used by the subscriptions in sync() and processResponse, which deliver on the
     * main thread; it passes the instance in explicitly and only calls processResponse.
     */
    public static void handleSyncResponse(FavoritesHelper helper, SyncFavoritesResponse response) {
        helper.processResponse(response);
    }

    // Applies the server's changes locally; when a sync date comes back, stores it and syncs again.
    @SuppressLint("CheckResult")
    private void processResponse(@NonNull SyncFavoritesResponse syncFavoriteResponse) {
        // Each of these eight calls starts its own background write and returns at once, so the
        // order in which they finish is not fixed, and they may still be running when the date is
        // saved and the next request is sent below.
        addStationsLocal(syncFavoriteResponse.getResult().getStations().getAdd());
        removeStationsLocal(syncFavoriteResponse.getResult().getStations().getRemove());

        addTracksLocal(syncFavoriteResponse.getResult().getTracks().getAdd());
        removeTracksLocal(syncFavoriteResponse.getResult().getTracks().getRemove());

        addPodcastTracksLocal(syncFavoriteResponse.getResult().getPodcastTracks().getAdd());
        removePodcastTracksLocal(syncFavoriteResponse.getResult().getPodcastTracks().getRemove());

        addPodcastsLocal(syncFavoriteResponse.getResult().getPodcasts().getAdd());
        removePodcastsLocal(syncFavoriteResponse.getResult().getPodcasts().getRemove());

        // A null date ends the exchange here; no further request is made.
        Long dateSync = syncFavoriteResponse.getResult().getDateSync();
        if (dateSync != null) {
            // Saved before the follow-up request is subscribed, so the new value is already in
            // preferences when that request runs.
            PrefsHelper.saveDateSync(App.getContext(), String.valueOf(dateSync));

            // Unlike sync(), this calls the server directly without pushing local changes again.
            // Each reply that carries a date leads to one more request, so the exchange continues
            // until the server returns a null date or a request fails.
            Disposable observer = RetrofitFavoritesDataSource.getInstance().sync()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> handleSyncResponse(this, response), ProcessErrorHelper::processError);
            // The outer run's subscriber is replaced here before it completes, so the guard in
            // sync() now follows this follow-up request.
            syncDisposable = observer;
        }
    }

    /**
     * Map step for a successful track add request; marks the sent ids synced.
     */
    public static List<Long> confirmAddTracks(ArrayList<Long> remoteIds, GeneralResponse ignored) throws Exception {
        return markTracksSynced(remoteIds, ignored);
    }

    /**
     * Flat-map target for addStations; forwards to buildAddStations.
     */
    public static SingleSource<List<Long>> requestAddStations(List<FavoriteStation> stationsToSend) throws Exception {
        return buildAddStations(stationsToSend);
    }

    /**
     * Flat-map target for removeStations; forwards to buildRemoveStations.
     */
    public static SingleSource<List<Long>> requestRemoveStations(List<FavoriteStation> stationsToSend) throws Exception {
        return buildRemoveStations(stationsToSend);
    }

    public static SingleSource<List<Long>> requestAddTracks(List<FavoriteTrack> tracksToSend) throws Exception {
        return buildAddTracks(tracksToSend);
    }

    /**
     * Flat-map target for removeTracks; forwards to requestRemoveTracks.
     */
    public static SingleSource<List<Long>> buildRemoveTracks(List<FavoriteTrack> tracksToSend) throws Exception {
        return requestRemoveTracks(tracksToSend);
    }

    /**
     * Flat-map target for addPodcastTracks; forwards to requestAddPodcastTracks.
     */
    public static SingleSource<List<Long>> buildAddPodcastTracks(List<FavoritePodcastTrack> tracksToSend) throws Exception {
        return requestAddPodcastTracks(tracksToSend);
    }

    /**
     * Map step for a successful podcast track add request; marks the sent ids synced.
     */
    public static List<Long> confirmAddPodcastTracks(ArrayList<Long> successIds, GeneralResponse ignored) throws Exception {
        return markPodcastTracksSynced(successIds, ignored);
    }

    /**
     * Map step for a successful podcast add request; marks the sent ids synced.
     */
    public static List<Long> confirmAddPodcasts(ArrayList<Long> successIds, GeneralResponse ignored) throws Exception {
        return markPodcastsSynced(successIds, ignored);
    }

    /**
     * Map step for a successful podcast removal request; deletes the sent rows.
     */
    public static List<Long> confirmRemovePodcasts(ArrayList<Long> successIds, GeneralResponse ignored) throws Exception {
        return markPodcastsRemoved(successIds, ignored);
    }

    /**
     * Runs the count query on an io thread but waits for it with blockingGet, so the caller's
     * thread is held until the query returns, and a query failure surfaces as an exception in the
     * caller.
     */
    @SuppressLint("CheckResult")
    public boolean isStationAlreadyAdded(Long stationId) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        Single<Boolean> single = Single.fromCallable(() -> checkStationAlreadyAdded(db, stationId)).subscribeOn(Schedulers.io());
        return single.blockingGet();
    }

    /**
     * Public entry used by the callable in isStationAlreadyAdded; forwards to
     * queryStationAlreadyAdded.
     */
    public static Boolean checkStationAlreadyAdded(RadioRoomDatabase db, Long stationId) throws Exception {
        return queryStationAlreadyAdded(db, stationId);
    }

    // Clears the stored sync date and all local favorites.
    public void removeAll() {
        // The date is reset first; a running sync is not cancelled here, so a reply that arrives
        // later can still write rows and save a new date.
        PrefsHelper.saveDateSync(App.getContext(), null);
        new FavoriteStationViewModel(App.getApplication()).deleteAll();
        new FavoriteTrackViewModel(App.getApplication()).deleteAll();
        new FavoritePodcastTrackViewModel(App.getApplication()).deleteAll();
        new FavoritePodcastViewModel(App.getApplication()).deleteAll();
    }

    /**
     * Map step for a successful station add request; marks the sent ids synced.
     */
    public static List<Long> confirmAddStations(ArrayList<Long> successList, GeneralResponse ignored) throws Exception {
        return markStationsSynced(successList, ignored);
    }

    /**
     * Map step for a successful station removal request; deletes the sent rows.
     */
    public static List<Long> confirmRemoveStations(ArrayList<Long> successList, GeneralResponse ignored) throws Exception {
        return markStationsRemoved(successList, ignored);
    }

    /**
     * Flat-map target for removePodcasts; forwards to buildRemovePodcasts.
     */
    public static SingleSource<List<Long>> requestRemovePodcasts(List<FavoritePodcast> podcastsToSend) throws Exception {
        return buildRemovePodcasts(podcastsToSend);
    }

    /**
     * Map step for a successful track removal request; deletes the sent rows.
     */
    public static List<Long> confirmRemoveTracks(ArrayList<Long> remoteIds, GeneralResponse ignored) throws Exception {
        return markTracksRemoved(remoteIds, ignored);
    }

    public static SingleSource<List<Long>> requestAddPodcasts(List<FavoritePodcast> podcastsToSend) throws Exception {
        return buildAddPodcasts(podcastsToSend);
    }

    /**
     * Flat-map target for removePodcastTracks; forwards to buildRemovePodcastTracks.
     */
    public static SingleSource<List<Long>> requestRemovePodcastTracks(List<FavoritePodcastTrack> podcastTracksToSend) throws Exception {
        return buildRemovePodcastTracks(podcastTracksToSend);
    }

    /**
     * Map step for a successful podcast track removal request; deletes the sent rows.
     */
    public static List<Long> confirmRemovePodcastTracks(ArrayList<Long> successList, GeneralResponse ignored) throws Exception {
        return markPodcastTracksRemoved(successList, ignored);
    }

    /**
     * Same as markTracksRemoved, for podcast tracks.
     */
    private static List<Long> markPodcastTracksRemoved(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoritePodcastTrackDao().delete(input);
        return input;
    }

    /**
     * Same shape as buildAddStations, for podcast track removals.
     */
    private static SingleSource<List<Long>> buildRemovePodcastTracks(List<FavoritePodcastTrack> podcastTracksToSend) throws Exception {
        if (podcastTracksToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcastTrack t : podcastTracksToSend) {
                ids.add(t.getId());
            }
            return RetrofitFavoritesDataSource.getInstance().removePodcastTracks(ids)
                    .map(response -> confirmRemovePodcastTracks(ids, response));
        } else {
            return Single.just(new ArrayList<Long>());
        }
    }

    /**
     * Public entry used by the action in removePodcastTracksLocal; forwards to
     * deletePodcastTracksRows.
     */
    public static void deletePodcastTracksLocal(RadioRoomDatabase db, List<Long> podcastTrackIds) throws Exception {
        deletePodcastTracksRows(db, podcastTrackIds);
    }

    /**
     * Public entry used by the action in removePodcastsLocal; forwards to deletePodcastRows.
     */
    public static void deletePodcastsLocal(RadioRoomDatabase db, List<Long> podcastIds) throws Exception {
        deletePodcastRows(db, podcastIds);
    }

    /**
     * Public entry used by the action in removeStationsLocal; forwards to deleteStationRows.
     */
    public static void deleteStationsLocal(RadioRoomDatabase db, List<Long> stationIds) throws Exception {
        deleteStationRows(db, stationIds);
    }

    /**
     * Public entry used by the action in removeTracksLocal; forwards to deleteTrackRows.
     */
    public static void deleteTracksLocal(RadioRoomDatabase db, List<Long> trackIds) throws Exception {
        deleteTrackRows(db, trackIds);
    }

    /**
     * Asks the server for its changes. totalSyncCount is not read, so the request is the same
     * whatever was pushed; the Single becomes an Observable to fit the flatMap in sync().
     */
    private static ObservableSource<SyncFavoritesResponse> requestSyncFavorites(Integer totalSyncCount) throws Exception {
        return RetrofitFavoritesDataSource.getInstance().sync().toObservable();
    }

    /**
     * Flat-map target in sync(); forwards to requestSyncFavorites.
     */
    public static ObservableSource<SyncFavoritesResponse> syncAfterLocalChanges(Integer totalSyncCount) throws Exception {
        return requestSyncFavorites(totalSyncCount);
    }

    /**
     * Completion callbacks of the local writes; each ends in an empty noOp method, so a finished
     * write has no follow-up.
     */
    public static void onTracksAddedLocal() throws Exception {
        noOpAddTracksLocal();
    }

    public static void onPodcastTracksAddedLocal() throws Exception {
        noOpAddPodcastTracksLocal();
    }

    public static void onPodcastsAddedLocal() throws Exception {
        noOpAddPodcastsLocal();
    }

    public static void onStationsAddedLocal() throws Exception {
        noOpAddStationsLocal();
    }

    public static void onStationsRemovedLocal() throws Exception {
        noOpRemoveStationsLocal();
    }

    public static void onTracksRemovedLocal() throws Exception {
        noOpRemoveTracksLocal();
    }

    public static void onPodcastsRemovedLocal() throws Exception {
        noOpRemovePodcastsLocal();
    }

    public static void onPodcastTracksRemovedLocal() throws Exception {
        noOpRemovePodcastTracksLocal();
    }

    /**
     * Lazy holder: INSTANCE is created when this class is first initialized, which the first
     * getInstance call triggers, and class initialization runs once even when threads race.
     */
    public static class INSTANCE_HOLDER {
        private static final FavoritesHelper INSTANCE = new FavoritesHelper();

        /**
         * Private constructor, so the holder itself is never instantiated.
         */
        private INSTANCE_HOLDER() {
        }

        public static FavoritesHelper get() {
            return INSTANCE;
        }
    }
}
