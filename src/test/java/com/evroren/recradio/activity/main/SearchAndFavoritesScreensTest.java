/*
 * Checks two screens of the main activity against the stub server. In the search opened from the
 * radio tab's header, a query lists matching stations, tapping one plays it, and leaving keeps the
 * query among the recent searches. The favourites screen opened from My Record is checked at a
 * chosen page. Each test calls startMain, which starts the server and then builds and settles a
 * fresh activity.
 */
package com.evroren.recradio.activity.main;

import static org.junit.Assert.assertEquals;
import static com.evroren.recradio.Screens.click;
import static com.evroren.recradio.Screens.find;
import static com.evroren.recradio.Screens.settle;
import static com.evroren.recradio.Screens.waitFor;
import static com.evroren.recradio.Screens.shows;
import static com.evroren.recradio.Screens.waitForText;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragment;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment;
import com.evroren.recradio.activity.main.fragment.search.SearchFragment;
import com.evroren.recradio.data.model.recent.RecentSearch;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recent.RecentSearchRepository;
import com.evroren.recradio.play.PlayHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StubServer;

/**
 * The search opened from the radio tab's header, and the favourites screen opened from My Record.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAndFavoritesScreensTest {

    private static MainActivity startMain() {
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        settle();
        return main;
    }

    @Test
    public void theHeaderSearchListsTheMatchingStationsPlaysOneAndKeepsTheQuery() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.search_icon).performClick();
        settle();
        View search = find(main.getSupportFragmentManager(), SearchFragment.class).requireView();
        // The fragment's own search icon opens the input; the results come from the server, so the
        // tap waits until "Rock" appears.
        search.findViewById(R.id.search_icon).performClick();
        ((EditText) search.findViewById(R.id.search)).setText("rock");
        click(waitForText(search, "Rock"));
        waitFor(() -> PlayHelper.getInstance().getCurrentItem() != null);
        // The tapped row is expected to be the station with id 3.
        assertEquals(3, ((Station) PlayHelper.getInstance().getCurrentItem()).id);

        search.findViewById(R.id.search_back).performClick();
        // A new repository reads the stored recent searches; its LiveData only computes while it
        // has an observer, so an empty observer keeps it active until a value arrives.
        LiveData<List<RecentSearch>> recent = new RecentSearchRepository(RuntimeEnvironment.getApplication()).get();
        recent.observeForever(r -> { });
        waitFor(() -> recent.getValue() != null && !recent.getValue().isEmpty());
        assertEquals("rock", recent.getValue().get(0).getText());
    }

    /**
     * Opens the favourites screen at the page as My Record's section titles do (the presenter calls
     * openFavoritesFragment); returns its pager.
     */
    private static ViewPager openFavorites(MainActivity main, int page) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tabbar_my_record);
        settle();
        // Calls the fragment method directly instead of tapping a section title; the page index
        // picks the tab that the favourites pager opens on.
        find(main.getSupportFragmentManager(), MyRecordFragment.class).openFavoritesFragment(page);
        settle();
        // settle() must run first, since the favourites fragment is added only after
        // openFavoritesFragment returns.
        return find(main.getSupportFragmentManager(), FavoritesFragment.class).requireView().findViewById(R.id.view_pager);
    }

    @Test
    public void aFavouriteTrackIsListedOnTheFavouritesScreenOfMyRecord() throws Exception {
        Track track = new Track();
        track.setId(2);
        track.setArtist("Kaskad");
        track.setFavorite(true);
        MainActivity main = startMain();
        // Page 1 lists tracks.
        ViewPager pager = openFavorites(main, 1);
        assertEquals(1, pager.getCurrentItem());
        // The track name is expected from the server's favourites and is polled because that page
        // loads after it opens.
        waitFor(() -> shows(pager, "Kaskad"));
    }

    @Test
    public void theFavouriteChannelsOpenThePageOfTheFavouriteStations() throws Exception {
        Station station = new Station();
        station.id = 3;
        station.setFavorite(true);
        MainActivity main = startMain();
        ViewPager pager = openFavorites(main, 0);
        assertEquals(0, pager.getCurrentItem());
        // Page 0 holds a RadiosPageFragment of favourite stations, in which "Rock" is expected to
        // appear.
        waitForText(find(main.getSupportFragmentManager(), RadiosPageFragment.class).requireView(), "Rock");
    }
}
