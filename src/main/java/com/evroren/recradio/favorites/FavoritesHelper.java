package com.evroren.recradio.favorites;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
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

import unnamed.AndroidSchedulers;
import unnamed.BlockingResultObserver;
import unnamed.CallableSingle;
import unnamed.Completable;
import unnamed.CompletableCallback;
import unnamed.CompletableFactory;
import unnamed.DatabaseAction;
import unnamed.Disposable;
import unnamed.Exceptions;
import unnamed.FavoritesCallback;
import unnamed.IdMapper;
import unnamed.MultiObserver;
import unnamed.Schedulers;
import unnamed.Single;
import unnamed.SingleCallback;
import unnamed.SingleMap;
import unnamed.SingleSource;
import unnamed.Source;
import unnamed.StationWriter;
import unnamed.StreamSource;
import unnamed.SwitchDelegate;
import unnamed.SyncHandler;
import unnamed.TaskDispatcher2;

/**
 * Keeps local favorites (stations, tracks, podcast tracks and podcasts) in step with the server.
 * Local add and remove lists are sent first, then the server's changes are written back to the
 * Room tables. Use the single instance from getInstance().
 */
public class FavoritesHelper {
    /**
     * Null until the first sync. It holds the latest sync chain or follow-up request, and sync()
     * checks it to avoid overlapping runs.
     */
    @Nullable
    private Disposable syncDisposable;

    public static FavoritesHelper getInstance() {
        return FavoritesHelper.INSTANCE_HOLDER.get();
    }

    // Pushes local changes, then requests the server's changes; only one run at a time.
    public void sync() {
        // Without an authorized session, nothing is sent and syncDisposable is left untouched.
        if (!SessionService.isAuthorized()) {
            return;
        }

        // A new chain starts only when none was ever started or the last one is disposed;
        // otherwise the call is dropped, not queued.
        if (syncDisposable == null || syncDisposable.isDisposed()) {
            syncDisposable =
                    syncFromLocal()
                            .flatMap(new FavoritesCallback(21))
                            .subscribeOn(Schedulers.b)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new SyncHandler(this, 1)
                                    , new FavoritesCallback(18)
                            );
        }
    }

    /**
     * The eight sources are listed in the same order as the parameters of countLocalChanges:
     * stations, tracks, podcast tracks, then podcasts, each as add then remove.
     */
    private Source<Integer> syncFromLocal() {
        return Source.zip(
                addStations(),
                removeStations(),
                addTracks(),
                removeTracks(),
                addPodcastTracks(),
                removePodcastTracks(),
                addPodcasts(),
                removePodcasts(),
                new FavoritesCallback(24)
        );
    }

    /**
     * Deleting the ids before inserting means a row already stored under one of them is replaced
     * by the new object rather than meeting the insert. Callers must pass ids that match
     * responseStations. An id with no object is only deleted, and an object whose id is missing is
     * inserted without a prior delete.
     */
    private static void replaceStationsLocal(RadioRoomDatabase db, List<Long> stationIds, List<FavoriteStation> responseStations) throws Exception {
        FavoriteStationDao dao = db.favoriteStationDao();
        dao.delete(stationIds);
        dao.insert(responseStations);
    }

    private static void noOpAddStationsLocal() throws Exception {
    }

    /**
     * The ids to delete are taken from the objects being inserted, so both steps always cover
     * exactly the same set.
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
     * As in replaceTracksLocal, the delete covers exactly the ids being inserted.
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
     * Same rule as replaceStationsLocal: podcastIds must match the ids of responsePodcasts for
     * every row to be replaced.
     */
    private static void replacePodcastsLocal(RadioRoomDatabase db, List<Long> podcastIds, List<FavoritePodcast> responsePodcasts) throws Exception {
        FavoritePodcastDao dao = db.favoritePodcastDao();
        dao.delete(podcastIds);
        dao.insert(responsePodcasts);
    }

    private static void noOpAddPodcastsLocal() throws Exception {
    }

    /**
     * Writes the given ids as favorite stations in the background and returns without waiting.
     * Nothing keeps a handle to the write, so it cannot be cancelled. An empty list does nothing
     * and opens no database.
     */
    @SuppressLint("CheckResult")
    public void addStationsLocal(@NonNull List<Long> remoteStationIds) {
        if (remoteStationIds.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            // Each row is built from its id alone; addPodcastsLocal builds podcasts the same way.
            List<FavoriteStation> responseStations = new ArrayList<>();
            for (Long i : remoteStationIds) {
                responseStations.add(new FavoriteStation(i));
            }
            Completable completable = new CompletableFactory(
                    new StationWriter(db, remoteStationIds, responseStations, 1),
                    1
            ).d(Schedulers.b);
            // A NullPointerException from subscribing is rethrown unchanged. Any other Throwable
            // is passed to Exceptions.g and its result is thrown, because this method declares no
            // checked exceptions.
            try {
                completable.b(
                        new CompletableCallback(
                                new MultiObserver(0, new SwitchDelegate(15), new FavoritesCallback(9)),
                                AndroidSchedulers.mainThread()
                        )
                );
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw Exceptions.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }
        }
    }

    private static void deleteStationRows(RadioRoomDatabase db, List<Long> toRemoveStations) throws Exception {
        FavoriteStationDao dao = db.favoriteStationDao();
        dao.delete(toRemoveStations);
    }

    private static void noOpRemoveStationsLocal() throws Exception {
    }

    /**
     * Runs a DatabaseAction for the given ids in the background, with the same empty-list skip,
     * no-wait subscription and exception handling as addStationsLocal.
     */
    @SuppressLint("CheckResult")
    public void removeStationsLocal(@NonNull List<Long> remoteStationIds) {
        if (remoteStationIds.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable completable = new CompletableFactory(
                    new DatabaseAction(db, remoteStationIds, 5),
                    1
            ).d(Schedulers.b);
            try {
                completable.b(
                        new CompletableCallback(
                                new MultiObserver(0, new SwitchDelegate(15), new FavoritesCallback(16)),
                                AndroidSchedulers.mainThread()
                        )
                );
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw Exceptions.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }
        }
    }

    private static void deleteTrackRows(RadioRoomDatabase db, List<Long> toRemoveTracks) throws Exception {
        FavoriteTrackDao dao = db.favoriteTrackDao();
        dao.delete(toRemoveTracks);
    }

    private static void noOpRemoveTracksLocal() throws Exception {
    }

    @SuppressLint("CheckResult")
    private void addTracksLocal(@NonNull List<FavoriteTrack> remoteTracks) {
        if (remoteTracks.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable completable = new CompletableFactory(
                    new DatabaseAction(remoteTracks, db, 1),
                    1
            ).d(Schedulers.b);
            try {
                completable.b(
                        new CompletableCallback(
                                new MultiObserver(0, new SwitchDelegate(15), new FavoritesCallback(12)),
                                AndroidSchedulers.mainThread()
                        )
                );
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw Exceptions.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }
        }
    }

    private static void deletePodcastTracksRows(RadioRoomDatabase db, List<Long> toRemovePodcastTracks) throws Exception {
        FavoritePodcastTrackDao dao = db.favoritePodcastTrackDao();
        dao.delete(toRemovePodcastTracks);
    }

    private static void noOpRemovePodcastTracksLocal() throws Exception {
    }

    @SuppressLint("CheckResult")
    private void removeTracksLocal(@NonNull List<Long> remoteTracks) {
        if (remoteTracks.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable completable = new CompletableFactory(
                    new DatabaseAction(db, remoteTracks, 4),
                    1
            ).d(Schedulers.b);
            try {
                completable.b(
                        new CompletableCallback(
                                new MultiObserver(0, new SwitchDelegate(15), new FavoritesCallback(20)),
                                AndroidSchedulers.mainThread()
                        )
                );
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw Exceptions.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }
        }
    }

    private static void deletePodcastRows(RadioRoomDatabase db, List<Long> toRemovePodcasts) throws Exception {
        FavoritePodcastDao dao = db.favoritePodcastDao();
        dao.delete(toRemovePodcasts);
    }

    private static void noOpRemovePodcastsLocal() throws Exception {
    }

    @SuppressLint("CheckResult")
    private void removePodcastTracksLocal(@NonNull List<Long> remoteTracks) {
        if (remoteTracks.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable completable = new CompletableFactory(
                    new DatabaseAction(db, remoteTracks, 2),
                    1
            ).d(Schedulers.b);
            try {
                completable.b(
                        new CompletableCallback(
                                new MultiObserver(0, new SwitchDelegate(15), new FavoritesCallback(13)),
                                AndroidSchedulers.mainThread()
                        )
                );
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw Exceptions.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void addPodcastTracksLocal(@NonNull List<FavoritePodcastTrack> remotePodcastTracks) {
        if (remotePodcastTracks.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable completable = new CompletableFactory(
                    new DatabaseAction(remotePodcastTracks, db, 0),
                    1
            ).d(Schedulers.b);
            try {
                completable.b(
                        new CompletableCallback(
                                new MultiObserver(0, new SwitchDelegate(15), new FavoritesCallback(11)),
                                AndroidSchedulers.mainThread()
                        )
                );
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw Exceptions.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void removePodcastsLocal(@NonNull List<Long> remotePodcasts) {
        if (remotePodcasts.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            Completable completable = new CompletableFactory(
                    new DatabaseAction(db, remotePodcasts, 3),
                    1
            ).d(Schedulers.b);
            try {
                completable.b(
                        new CompletableCallback(
                                new MultiObserver(0, new SwitchDelegate(15), new FavoritesCallback(14)),
                                AndroidSchedulers.mainThread()
                        )
                );
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw Exceptions.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void addPodcastsLocal(@NonNull List<Long> remotePodcasts) {
        if (remotePodcasts.size() > 0) {
            RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
            List<FavoritePodcast> responsePodcasts = new ArrayList<>();
            for (Long i : remotePodcasts) {
                responsePodcasts.add(new FavoritePodcast(i));
            }
            Completable completable = new CompletableFactory(
                    new StationWriter(db, remotePodcasts, responsePodcasts, 0),
                    1
            ).d(Schedulers.b);
            try {
                completable.b(
                        new CompletableCallback(
                                new MultiObserver(0, new SwitchDelegate(15), new FavoritesCallback(23)),
                                AndroidSchedulers.mainThread()
                        )
                );
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw Exceptions.g(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }
        }
    }

    /**
     * Sets the listed track ids to the NONE sync status, stored as the enum's text. The response
     * argument is not read, and the ids are returned unchanged for the next step.
     */
    private static List markTracksPending(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoriteTrackDao().updateStatus(input, FavoriteSyncStatusEnum.NONE.toString());
        return input;
    }

    /**
     * Same as markTracksPending, for podcast tracks.
     */
    private static List markPodcastTracksPending(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoritePodcastTrackDao().updateStatus(input, FavoriteSyncStatusEnum.NONE.toString());
        return input;
    }

    private Source<List<Long>> removePodcasts() {
        return new SingleMap(new FavoritePodcastViewModel(
                App.getApplication()).getRemove(),
                new FavoritesCallback(10),
                0
        ).e();
    }

    /**
     * With an empty list, no request is made and the empty list is given as the value, so the
     * combined step still gets one value for this kind. Otherwise the id list is built once and
     * handed both to the request and to IdMapper.
     */
    private static SingleSource requestRemoveTracks(List<FavoriteTrack> tracksToSend) throws Exception {
        if (tracksToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteTrack t : tracksToSend) {
                ids.add(t.getId());
            }
            return new SingleMap(
                    RetrofitFavoritesDataSource.getInstance().removeTracks(ids),
                    new IdMapper(ids, 5),
                    1);
        } else {
            return Source.empty().single(new ArrayList<Long>());
        }
    }

    /**
     * Same as markTracksPending, for podcasts.
     */
    private static List markPodcastsPending(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoritePodcastDao().updateStatus(input, FavoriteSyncStatusEnum.NONE.toString());
        return input;
    }

    /**
     * Same shape as requestRemoveTracks: no request for an empty list, otherwise one id list
     * shared by the request and IdMapper.
     */
    private static SingleSource buildAddStations(List<FavoriteStation> stationsToSend) throws Exception {
        if (stationsToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteStation s : stationsToSend) {
                ids.add(s.getId());
            }
            return new SingleMap(
                    RetrofitFavoritesDataSource.getInstance().addStations(ids),
                    new IdMapper(ids, 1),
                    1);
        } else {
            return Source.empty().single(new ArrayList<Long>());
        }
    }

    /**
     * Same shape as buildAddStations, for station removals.
     */
    private static SingleSource buildRemoveStations(List<FavoriteStation> stationsToSend) throws Exception {
        if (stationsToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteStation s : stationsToSend) {
                ids.add(s.getId());
            }
            return new SingleMap(
                    RetrofitFavoritesDataSource.getInstance().removeStations(ids),
                    new IdMapper(ids, 3),
                    1);
        } else {
            return Source.empty().single(new ArrayList<Long>());
        }
    }

    /**
     * Public forwarders like this one give callers outside the class access to the private
     * helpers; each passes its arguments through unchanged.
     */
    public static void writePodcastsLocal(RadioRoomDatabase db, List<Long> podcastIds, ArrayList<FavoritePodcast> responsePodcasts) throws Exception {
        replacePodcastsLocal(db, podcastIds, responsePodcasts);
    }

    public static void writeStationsLocal(RadioRoomDatabase db, List<Long> stationIds, ArrayList<FavoriteStation> responseStations) throws Exception {
        replaceStationsLocal(db, stationIds, responseStations);
    }

    /**
     * Same shape as buildAddStations, for podcast tracks to add.
     */
    private static SingleSource requestAddPodcastTracks(List<FavoritePodcastTrack> tracksToSend) throws Exception {
        if (tracksToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcastTrack t : tracksToSend) {
                ids.add(t.getId());
            }
            return new SingleMap(
                    RetrofitFavoritesDataSource.getInstance().addPodcastTracks(ids),
                    new IdMapper(ids, 2),
                    1);
        } else {
            return Source.empty().single(new ArrayList<Long>());
        }
    }

    public static void writeTracksLocal(RadioRoomDatabase db, List<FavoriteTrack> responseTracks) throws Exception {
        replaceTracksLocal(responseTracks, db);
    }

    public static void writePodcastTracksLocal(RadioRoomDatabase db, List<FavoritePodcastTrack> responsePodcastTracks) throws Exception {
        replacePodcastTracksLocal(responsePodcastTracks, db);
    }

    /**
     * Deletes the listed track rows outright instead of changing their status. The response is not
     * read, and the ids are returned unchanged.
     */
    private static List markTracksRemoved(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoriteTrackDao().delete(input);
        return input;
    }

    /**
     * Same as markTracksRemoved, for podcasts.
     */
    private static List markPodcastsRemoved(List<Long> successList, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoritePodcastDao().delete(successList);
        return successList;
    }

    /**
     * True when the DAO's count for the id is above 0.
     */
    private static Boolean queryStationAlreadyAdded(RadioRoomDatabase db, Long stationId) throws Exception {
        FavoriteStationDao dao = db.favoriteStationDao();
        dao.isFavoriteAlreadyExist(stationId);
        return dao.isFavoriteAlreadyExist(stationId) > 0;
    }

    /**
     * Same as markTracksPending, for stations.
     */
    private static List markStationsPending(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoriteStationDao().updateStatus(input, FavoriteSyncStatusEnum.NONE.toString());
        return input;
    }

    /**
     * Same as markTracksRemoved, for stations.
     */
    private static List markStationsRemoved(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoriteStationDao().delete(input);
        return input;
    }

    /**
     * Same shape as buildAddStations, for podcast removals.
     */
    private static SingleSource buildRemovePodcasts(List<FavoritePodcast> podcastsToSend) throws Exception {
        if (podcastsToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcast p : podcastsToSend) {
                ids.add(p.getId());
            }
            return new SingleMap(
                    RetrofitFavoritesDataSource.getInstance().removePodcasts(ids),
                    new IdMapper(ids, 6),
                    1);
        } else {
            return Source.empty().single(new ArrayList<Long>());
        }
    }

    /**
     * Same shape as buildAddStations, for podcasts to add.
     */
    private static SingleSource buildAddPodcasts(List<FavoritePodcast> podcastsToSend) throws Exception {
        if (podcastsToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoritePodcast p : podcastsToSend) {
                ids.add(p.getId());
            }
            return new SingleMap(
                    RetrofitFavoritesDataSource.getInstance().addPodcasts(ids),
                    new IdMapper(ids, 0),
                    1);
        } else {
            return Source.empty().single(new ArrayList<Long>());
        }
    }

    /**
     * Same shape as buildAddStations, for tracks to add.
     */
    private static SingleSource buildAddTracks(List<FavoriteTrack> tracksToSend) throws Exception {
        if (tracksToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteTrack s : tracksToSend) {
                ids.add(s.getId());
            }
            return new SingleMap(
                    RetrofitFavoritesDataSource.getInstance().addTracks(ids),
                    new IdMapper(ids, 7),
                    1);
        } else {
            return Source.empty().single(new ArrayList<Long>());
        }
    }

    /**
     * Counts every id picked up for sending. For example, 2 station adds, 1 track removal and six
     * empty lists give 3. A null list throws NullPointerException.
     */
    private static Integer countLocalChanges(List<Long> stationAdd, List<Long> stationRemove, List<Long> trackAdd, List<Long> trackRemove, List<Long> podcastTrackAdd, List<Long> podcastTrackRemove, List<Long> podcastAdd, List<Long> podcastRemove) throws Exception {
        return stationAdd.size() + stationRemove.size()
                + trackAdd.size() + trackRemove.size()
                + podcastTrackAdd.size() + podcastTrackRemove.size()
                + podcastAdd.size() + podcastRemove.size();
    }

    public static Integer sumLocalChanges(List<Long> stationAdd, List<Long> stationRemove, List<Long> trackAdd, List<Long> trackRemove, List<Long> podcastTrackAdd, List<Long> podcastTrackRemove, List<Long> podcastAdd, List<Long> podcastRemove) throws Exception {
        return countLocalChanges(stationAdd, stationRemove, trackAdd, trackRemove, podcastTrackAdd, podcastTrackRemove, podcastAdd, podcastRemove);
    }

    /**
     * Each of these source builders creates a fresh view model on every call and reads its add or
     * remove list through SingleMap.
     */
    private Source<List<Long>> removeStations() {
        return new SingleMap(new FavoriteStationViewModel(
                App.getApplication()).getRemove(),
                new FavoritesCallback(22),
                0
        ).e();
    }

    private Source<List<Long>> addTracks() {
        return new SingleMap(new FavoriteTrackViewModel(
                App.getApplication()).getAdd(),
                new FavoritesCallback(25),
                0
        ).e();
    }

    private Source<List<Long>> addStations() {
        return new SingleMap(new FavoriteStationViewModel(
                App.getApplication()).getAdd(),
                new FavoritesCallback(19),
                0
        ).e();
    }

    private Source<List<Long>> addPodcastTracks() {
        return new SingleMap(new FavoritePodcastTrackViewModel(
                App.getApplication()).getAdd(),
                new FavoritesCallback(17),
                0
        ).e();
    }

    private Source<List<Long>> addPodcasts() {
        return new SingleMap(new FavoritePodcastViewModel(
                App.getApplication()).getAdd(),
                new FavoritesCallback(26),
                0
        ).e();
    }

    private Source<List<Long>> removeTracks() {
        return new SingleMap(new FavoriteTrackViewModel(
                App.getApplication()).getRemove(),
                new FavoritesCallback(27),
                0
        ).e();
    }

    private Source<List<Long>> removePodcastTracks() {
        return new SingleMap(new FavoriteTrackViewModel(
                App.getApplication()).getRemove(),
                new FavoritesCallback(15),
                0
        ).e();
    }

    public static void handleSyncResponse(FavoritesHelper helper, SyncFavoritesResponse response) {
        helper.processResponse(response);
    }

    // Applies the server's changes locally; when a sync date comes back, stores it and syncs again.
    @SuppressLint("CheckResult")
    private void processResponse(@NonNull SyncFavoritesResponse syncFavoriteResponse) {
        // None of these eight calls returns anything to this method, so it neither waits for nor
        // checks any write before the sync date below is handled.
        addStationsLocal(syncFavoriteResponse.getResult().getStations().getAdd());
        removeStationsLocal(syncFavoriteResponse.getResult().getStations().getRemove());

        addTracksLocal(syncFavoriteResponse.getResult().getTracks().getAdd());
        removeTracksLocal(syncFavoriteResponse.getResult().getTracks().getRemove());

        addPodcastTracksLocal(syncFavoriteResponse.getResult().getPodcastTracks().getAdd());
        removePodcastTracksLocal(syncFavoriteResponse.getResult().getPodcastTracks().getRemove());

        addPodcastsLocal(syncFavoriteResponse.getResult().getPodcasts().getAdd());
        removePodcastsLocal(syncFavoriteResponse.getResult().getPodcasts().getRemove());

        // When the server sends no sync date, nothing is saved and no follow-up request is made,
        // and syncDisposable keeps its current value.
        Long dateSync = syncFavoriteResponse.getResult().getDateSync();
        if (dateSync != null) {
            // The date is stored as its decimal text, so 42 is saved as "42".
            PrefsHelper.saveDateSync(App.getContext(), String.valueOf(dateSync));

            // The follow-up request uses the same handler pair that sync() subscribes with. It
            // goes straight to the server without first pushing local changes.
            Single single = RetrofitFavoritesDataSource.getInstance().sync().d(Schedulers.b);
            MultiObserver observer = new MultiObserver(1, new SyncHandler(this, 1), new FavoritesCallback(18));
            try {
                single.b(new SingleCallback(observer, AndroidSchedulers.mainThread()));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw Exceptions.f(e, "subscribeActual failed", e);
            }
            // Storing the follow-up request's observer keeps the guard in sync() closed while that
            // request runs, so a sync() call in the meantime starts nothing new.
            syncDisposable = observer;
        }
    }

    public static List confirmAddTracks(ArrayList<Long> remoteIds, GeneralResponse ignored) throws Exception {
        return markTracksPending(remoteIds, ignored);
    }

    public static SingleSource requestAddStations(List<FavoriteStation> stationsToSend) throws Exception {
        return buildAddStations(stationsToSend);
    }

    public static SingleSource requestRemoveStations(List<FavoriteStation> stationsToSend) throws Exception {
        return buildRemoveStations(stationsToSend);
    }

    public static SingleSource requestAddTracks(List<FavoriteTrack> tracksToSend) throws Exception {
        return buildAddTracks(tracksToSend);
    }

    public static SingleSource buildRemoveTracks(List<FavoriteTrack> tracksToSend) throws Exception {
        return requestRemoveTracks(tracksToSend);
    }

    public static SingleSource buildAddPodcastTracks(List<FavoritePodcastTrack> tracksToSend) throws Exception {
        return requestAddPodcastTracks(tracksToSend);
    }

    public static List confirmAddPodcastTracks(ArrayList<Long> successIds, GeneralResponse ignored) throws Exception {
        return markPodcastTracksPending(successIds, ignored);
    }

    public static List confirmAddPodcasts(ArrayList<Long> successIds, GeneralResponse ignored) throws Exception {
        return markPodcastsPending(successIds, ignored);
    }

    public static List confirmRemovePodcasts(ArrayList<Long> successIds, GeneralResponse ignored) throws Exception {
        return markPodcastsRemoved(successIds, ignored);
    }

    /**
     * Blocks the calling thread until the background query returns its answer.
     */
    @SuppressLint("CheckResult")
    public boolean isStationAlreadyAdded(Long stationId) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        Single single = new CallableSingle(new TaskDispatcher2(1, db, stationId), 2).d(Schedulers.b);
        BlockingResultObserver observer = new BlockingResultObserver(1);
        single.b(observer);
        return (Boolean) observer.blockingGet();
    }

    public static Boolean checkStationAlreadyAdded(RadioRoomDatabase db, Long stationId) throws Exception {
        return queryStationAlreadyAdded(db, stationId);
    }

    // Clears the stored sync date and all local favorites.
    public void removeAll() {
        PrefsHelper.saveDateSync(App.getContext(), null);
        new FavoriteStationViewModel(App.getApplication()).deleteAll();
        new FavoriteTrackViewModel(App.getApplication()).deleteAll();
        new FavoritePodcastTrackViewModel(App.getApplication()).deleteAll();
        new FavoritePodcastViewModel(App.getApplication()).deleteAll();
    }

    public static List confirmAddStations(ArrayList<Long> successList, GeneralResponse ignored) throws Exception {
        return markStationsPending(successList, ignored);
    }

    public static List confirmRemoveStations(ArrayList<Long> successList, GeneralResponse ignored) throws Exception {
        return markStationsRemoved(successList, ignored);
    }

    public static SingleSource requestRemovePodcasts(List<FavoritePodcast> podcastsToSend) throws Exception {
        return buildRemovePodcasts(podcastsToSend);
    }

    public static List confirmRemoveTracks(ArrayList<Long> remoteIds, GeneralResponse ignored) throws Exception {
        return markTracksRemoved(remoteIds, ignored);
    }

    public static SingleSource requestAddPodcasts(List<FavoritePodcast> podcastsToSend) throws Exception {
        return buildAddPodcasts(podcastsToSend);
    }

    public static SingleSource requestRemovePodcastTracks(List<FavoriteTrack> podcastTracksToSend) throws Exception {
        return buildRemovePodcastTracks(podcastTracksToSend);
    }

    public static List confirmRemovePodcastTracks(ArrayList<Long> successList, GeneralResponse ignored) throws Exception {
        return markPodcastTracksRemoved(successList, ignored);
    }

    /**
     * Same as markTracksRemoved, for podcast tracks.
     */
    private static List markPodcastTracksRemoved(List<Long> input, GeneralResponse ignored) throws Exception {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(App.getContext());
        db.favoritePodcastTrackDao().delete(input);
        return input;
    }

    /**
     * Same shape as buildAddStations. It takes FavoriteTrack objects and sends their ids to
     * removePodcastTracks.
     */
    private static SingleSource buildRemovePodcastTracks(List<FavoriteTrack> podcastTracksToSend) throws Exception {
        if (podcastTracksToSend.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (FavoriteTrack t : podcastTracksToSend) {
                ids.add(t.getId());
            }
            return new SingleMap(
                    RetrofitFavoritesDataSource.getInstance().removePodcastTracks(ids),
                    new IdMapper(ids, 4),
                    1);
        } else {
            return Source.empty().single(new ArrayList<Long>());
        }
    }

    public static void deletePodcastTracksLocal(RadioRoomDatabase db, List<Long> podcastTrackIds) throws Exception {
        deletePodcastTracksRows(db, podcastTrackIds);
    }

    public static void deletePodcastsLocal(RadioRoomDatabase db, List<Long> podcastIds) throws Exception {
        deletePodcastRows(db, podcastIds);
    }

    public static void deleteStationsLocal(RadioRoomDatabase db, List<Long> stationIds) throws Exception {
        deleteStationRows(db, stationIds);
    }

    public static void deleteTracksLocal(RadioRoomDatabase db, List<Long> trackIds) throws Exception {
        deleteTrackRows(db, trackIds);
    }

    /**
     * totalSyncCount is not read, so the server sync is requested even when the eight local lists
     * add up to 0.
     */
    private static StreamSource requestSyncFavorites(Integer totalSyncCount) throws Exception {
        return RetrofitFavoritesDataSource.getInstance().sync().e();
    }

    public static StreamSource syncAfterLocalChanges(Integer totalSyncCount) throws Exception {
        return requestSyncFavorites(totalSyncCount);
    }

    /**
     * This and the other on...Local methods run an empty body, so completing normally is their
     * only effect.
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
     * The instance is created when this class is first used, on the first get() call. JVM class
     * initialization guarantees that happens once, even across threads.
     */
    public static class INSTANCE_HOLDER {
        private static final FavoritesHelper INSTANCE = new FavoritesHelper();

        private INSTANCE_HOLDER() {
        }

        public static FavoritesHelper get() {
            return INSTANCE;
        }
    }
}
