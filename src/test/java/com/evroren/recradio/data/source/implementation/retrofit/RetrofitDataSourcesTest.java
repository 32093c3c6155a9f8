/*
 * Calls each Retrofit data source singleton against StubServer and blocks on every Rx Single with
 * blockingGet, so results come back on the test thread. Failures are read through
 * ignoreElement().blockingGet(), which turns the Single into a Completable whose blockingGet
 * returns the error, or null on success, instead of throwing it. The login helper chains the two
 * mail calls so that the favourites test can act as a signed-in user.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evroren.recradio.Screens;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.data.model.search.SearchResponse;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.util.PrefsHelper;
import com.evroren.recradio.util.SharedPrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import retrofit2.HttpException;
import stubs.server.StubServer;

/**
 * The app's data sources against the local server stand-in: each one's main call and the error
 * paths that the callers handle.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitDataSourcesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.get();
        // the app's start asks the server for the device code
        Screens.waitFor(() -> SharedPrefsHelper.getDeviceCode() != null);
    }

    /**
     * Asks the server to send a code to the address, then reads back the code the server recorded
     * for it and submits it. The result is the login response.
     */
    private AuthResponse logIn(String email) {
        RetrofitAuthDataSource auth = RetrofitAuthDataSource.getInstance();
        assertTrue(auth.authMail(email).blockingGet().isOk());
        return auth.authMailCode(email, server.lastMailCode(email)).blockingGet();
    }

    @Test
    public void mailCodeLogInSignsTheDeviceIn() {
        AuthResponse response = logIn("ann@mail.example");
        // The login response carries the same device code that the app saved at startup.
        assertEquals(SharedPrefsHelper.getDeviceCode(), response.getResult().getDeviceCode());
        assertEquals("ann@mail.example",
                RetrofitAuthDataSource.getInstance().profile().blockingGet().getResult().getUser().getEmail());
    }

    @Test
    public void wrongCodeAndBadAddressAreRefused() {
        RetrofitAuthDataSource auth = RetrofitAuthDataSource.getInstance();
        // A malformed address is refused with an HTTP 400, which arrives as an HttpException.
        Throwable badAddress = auth.authMail("not an address").ignoreElement().blockingGet();
        assertEquals(400, ((HttpException) badAddress).code());
        auth.authMail("bob@mail.example").blockingGet();
        Throwable wrongCode = auth.authMailCode("bob@mail.example", "wrong").ignoreElement().blockingGet();
        // A wrong code is checked by its message, not by an HTTP status.
        assertEquals("Wrong code", wrongCode.getMessage());
    }

    @Test
    public void stationsComeWithStreamsAndTheirHistoryByDay() {
        List<Station> stations = RetrofitStationsDataSource.getInstance().getStations().blockingGet();
        assertFalse(stations.isEmpty());
        assertTrue(stations.get(0).getMediaUrl().startsWith(System.getProperty("recradio.server")));
        // Yesterday is computed in the same fixed zone as dayStart below, so the date string and
        // the day bounds match.
        LocalDate yesterday = LocalDate.now(ZoneId.of("Europe/Moscow")).minusDays(1);
        List<Track> history = RetrofitStationsDataSource.getInstance()
                .getHistory(stations.get(0).getId(), yesterday.toString()).blockingGet().getResult().getHistory();
        long dayStart = yesterday.atStartOfDay(ZoneId.of("Europe/Moscow")).toEpochSecond();
        // newest first, the whole day
        assertTrue(history.get(0).getTime() > history.get(history.size() - 1).getTime());
        // With dayStart at that day's midnight, the newest entry must fall at 23:50 or later
        // (86400 − 600 seconds), and the oldest must fall at or before midnight. Together they
        // show the history covers the whole day.
        assertTrue(history.get(0).getTime() >= dayStart + 86400 - 600);
        assertTrue(history.get(history.size() - 1).getTime() <= dayStart);

        // Station id 999 is unknown to the server and gives a 404.
        Throwable unknown = RetrofitStationsDataSource.getInstance().getHistory(999, yesterday.toString())
                .ignoreElement().blockingGet();
        assertEquals(404, ((HttpException) unknown).code());
    }

    @Test
    public void searchFindsStationsPodcastsAndTracks() {
        SearchResponse response = RetrofitSearchDataSource.getInstance().search("rock").blockingGet();
        assertEquals("Rock", response.getResult().getStations().get(0).getTitle());
        assertEquals("Rock Talk", response.getResult().getPodcasts().get(0).getName());
        assertEquals("Rock Hits Forever", response.getResult().getTracks().get(0).getSong());
    }

    @Test
    public void favouritesSyncReturnsTheChangesAfterTheSavedDate() {
        logIn("carl@mail.example");
        RetrofitFavoritesDataSource favorites = RetrofitFavoritesDataSource.getInstance();
        // Clearing the saved sync date makes the first sync return every change.
        PrefsHelper.saveDateSync(RuntimeEnvironment.getApplication(), null);
        favorites.addStation(2).blockingGet();
        favorites.removeStation(2).blockingGet();
        // Station 2 is added and then removed, and stations 1 and 3 are added. The first sync
        // therefore reports two additions and the removal of 2.
        favorites.addStations(java.util.Arrays.asList(1L, 3L)).blockingGet();

        SyncFavoritesResponse first = favorites.sync().blockingGet();
        assertEquals(2, first.getResult().getStations().getAdd().size());
        assertEquals(java.util.Collections.singletonList(2L), first.getResult().getStations().getRemove());
        // Once the returned date is saved, the next sync has no later changes and its dateSync is
        // null.
        PrefsHelper.saveDateSync(RuntimeEnvironment.getApplication(), String.valueOf(first.getResult().getDateSync()));
        assertNull(favorites.sync().blockingGet().getResult().getDateSync());
    }
}
