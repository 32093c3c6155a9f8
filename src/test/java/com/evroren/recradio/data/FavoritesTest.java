/*
 * Tests the favourite tables of four kinds: stations, tracks, podcast tracks and podcasts, each
 * with a sync status on every row. Every database call is wrapped in onWorker, whose return value
 * is the result of the lambda. The first test uses the repositories while no one is signed in: an
 * insert leaves a row marked ADD, and a delete removes it. The second parses a sync answer with
 * Gson and lets FavoritesHelper.handleSyncResponse apply its adds and removes. The third signs in
 * at the server and runs sync on pending rows of each kind. Afterwards confirmed adds have status
 * NONE and confirmed removals are gone.
 */
package com.evroren.recradio.data;

import static com.evroren.recradio.data.RadioRoomDatabaseMigrationTest.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio.favorites.FavoritesHelper;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Favourites of every kind are kept on the device with a sync status; FavoritesHelper writes the
 * server's changes back into them.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends InPlaceRoomTestBase {

    /**
     * The status names as strings, the form the DAO list queries take to filter rows.
     */
    private static final String ADD = FavoriteSyncStatusEnum.ADD.toString();
    private static final String NONE = FavoriteSyncStatusEnum.NONE.toString();

    @Test
    public void signedOutAddKeepsRowToSyncAndRemoveDeletesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        // Only the ids are set on the track and the podcast track; each favourite row built from
        // them keeps that id.
        Track track = new Track();
        track.setId(2);
        PodcastTrack podcastTrack = new PodcastTrack();
        podcastTrack.id = 3;

        onWorker(() -> {
            new FavoriteStationRepository(context).insert(new FavoriteStation(1));
            new FavoriteTrackRepository(context).insert(new FavoriteTrack(track));
            new FavoritePodcastTrackRepository(context).insert(new FavoritePodcastTrack(podcastTrack));
            new FavoritePodcastRepository(context).insert(new FavoritePodcast(4));
            return null;
        });
        // Each kind now has one row with status ADD, found by the id it was built from: station 1,
        // track 2, podcast track 3, podcast 4.
        assertEquals(1, onWorker(() -> db.favoriteStationDao().getFavoriteStationsSync(ADD)).get(0).getId());
        assertEquals(2, onWorker(() -> db.favoriteTrackDao().getFavoriteTracksSync(ADD)).get(0).getId());
        assertEquals(3, onWorker(() -> db.favoritePodcastTrackDao().getFavoritePodcastTracksSync(ADD)).get(0).getId());
        assertEquals(4, onWorker(() -> db.favoritePodcastDao().getFavoritePodcastsSync(ADD)).get(0).getId());
        // A row still waiting to be sent already counts as an added station.
        assertTrue(onWorker(() -> FavoritesHelper.getInstance().isStationAlreadyAdded(1L)));

        onWorker(() -> {
            // delete takes the id, not the row object.
            new FavoriteStationRepository(context).delete(1);
            new FavoriteTrackRepository(context).delete(2);
            new FavoritePodcastTrackRepository(context).delete(3);
            new FavoritePodcastRepository(context).delete(4);
            return null;
        });
        // After the deletes, station 1 no longer counts as added, and each existence query for
        // tracks and podcasts returns 0.
        assertFalse(onWorker(() -> FavoritesHelper.getInstance().isStationAlreadyAdded(1L)));
        assertEquals(0, onWorker(() -> db.favoriteTrackDao().isFavoriteAlreadyExist(2)).intValue());
        assertEquals(0, onWorker(() -> db.favoritePodcastTrackDao().isFavoriteAlreadyExist(3)).intValue());
        assertEquals(0, onWorker(() -> db.favoritePodcastDao().isFavoriteAlreadyExist(4)).intValue());
    }

    @Test
    public void serverChangesAreWrittenToTheLocalFavorites() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        onWorker(() -> {
            // Station 3 and podcast 6 go straight in through the DAOs so that the removals in the
            // answer have rows to delete.
            db.favoriteStationDao().insert(new FavoriteStation(3));
            db.favoritePodcastDao().insert(new FavoritePodcast(6));
            return null;
        });
        // The answer adds stations 1 and 2 and removes 3, adds track 10 with artist "A" and song
        // "S", adds podcast track 20 titled "Episode", adds podcast 5 and removes 6. The
        // podcast-track remove list is left out and dateSync is null.
        SyncFavoritesResponse response = new Gson().fromJson("{\"result\": {"
                + "\"stations\": {\"add\": [1, 2], \"remove\": [3]},"
                + "\"tracks\": {\"add\": [{\"id\": 10, \"artist\": \"A\", \"song\": \"S\"}], \"remove\": []},"
                + "\"podcastTracks\": {\"add\": [{\"id\": 20, \"title\": \"Episode\"}]},"
                + "\"podcasts\": {\"add\": [5], \"remove\": [6]},"
                + "\"dateSync\": null}}", SyncFavoritesResponse.class);

        onWorker(() -> {
            // handleSyncResponse is static and writes through the helper instance it is given.
            FavoritesHelper.handleSyncResponse(FavoritesHelper.getInstance(), response);
            return null;
        });

        assertTrue(onWorker(() -> FavoritesHelper.getInstance().isStationAlreadyAdded(1L)));
        assertTrue(onWorker(() -> FavoritesHelper.getInstance().isStationAlreadyAdded(2L)));
        assertFalse(onWorker(() -> FavoritesHelper.getInstance().isStationAlreadyAdded(3L)));
        // The track taken from the answer is stored with status NONE and with the fields the
        // answer gave, so exactly one row with artist "A" is expected.
        List<FavoriteTrack> tracks = onWorker(() -> db.favoriteTrackDao().getFavoriteTracksSync(NONE));
        assertEquals(1, tracks.size());
        assertEquals("A", tracks.get(0).getArtist());
        assertEquals("Episode", onWorker(() -> db.favoritePodcastTrackDao().getFavoritePodcastTracksSync(NONE)).get(0).getTitle());
        // Podcast 5 is the only podcast with status NONE.
        assertEquals(Collections.singletonList(5L), ids(onWorker(() -> db.favoritePodcastDao().getFavoritePodcastsSync(NONE))));
    }

    @Test
    public void signedInSyncSendsPendingChangesOfEveryKindAndSettlesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        // Signs in at the server by the VK type with a token; the device code from the answer is
        // saved in shared preferences and in the session, so the sync below runs as this user.
        AuthResponse auth = RetrofitAuthDataSource.getInstance().auth(AuthTypeEnum.VK, null, null, "sync-token").blockingGet();
        SharedPrefsHelper.setDeviceCode(auth.getResult().getDeviceCode());
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.VK, auth.getResult().getDeviceCode(), auth.getResult().getUser());
        // The finally block logs out even when a check fails, so the session does not carry over
        // to other tests.
        try {
            onWorker(() -> {
                // Each kind gets one row with a pending status set by hand: adds for station 1 and
                // podcast 1, removals for track 2 and podcast track 101.
                FavoriteStation station = new FavoriteStation(1);
                station.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
                db.favoriteStationDao().insert(station);
                Track track = new Track();
                track.setId(2);
                FavoriteTrack favoriteTrack = new FavoriteTrack(track);
                favoriteTrack.setSyncStatusEnum(FavoriteSyncStatusEnum.REMOVE);
                db.favoriteTrackDao().insert(favoriteTrack);
                PodcastTrack podcastTrack = new PodcastTrack();
                podcastTrack.id = 101;
                FavoritePodcastTrack favoritePodcastTrack = new FavoritePodcastTrack(podcastTrack);
                favoritePodcastTrack.setSyncStatusEnum(FavoriteSyncStatusEnum.REMOVE);
                db.favoritePodcastTrackDao().insert(favoritePodcastTrack);
                FavoritePodcast podcast = new FavoritePodcast(1);
                podcast.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
                db.favoritePodcastDao().insert(podcast);

                // sync runs in the same onWorker call as the inserts and after them, so all four
                // pending rows are in place when it starts.
                FavoritesHelper.getInstance().sync();
                return null;
            });

            // Confirmed adds are in sync; confirmed removals are gone.
            assertEquals(1, onWorker(() -> db.favoriteStationDao().getFavoriteStationsSync(NONE)).get(0).getId());
            assertEquals(Collections.singletonList(1L), ids(onWorker(() -> db.favoritePodcastDao().getFavoritePodcastsSync(NONE))));
            // The removed track and podcast track no longer exist at all, not even with a changed
            // status.
            assertEquals(0, onWorker(() -> db.favoriteTrackDao().isFavoriteAlreadyExist(2)).intValue());
            assertEquals(0, onWorker(() -> db.favoritePodcastTrackDao().isFavoriteAlreadyExist(101)).intValue());
        } finally {
            SessionService.INSTANCE.logOut();
        }
    }

    /**
     * Collects the podcast ids in list order, so a whole list can be compared in one assertEquals.
     */
    private static List<Long> ids(List<FavoritePodcast> podcasts) {
        List<Long> ids = new java.util.ArrayList<>();
        for (FavoritePodcast podcast : podcasts) {
            ids.add(podcast.getId());
        }
        return ids;
    }
}
