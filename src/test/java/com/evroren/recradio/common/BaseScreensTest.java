/*
 * Drives MainActivity while the stub server runs. The first test switches bottom tabs and opens a
 * nested screen. By checking fragment identity, it shows that a tab comes back with the instance
 * it left and that back pops the tab's stack before it finishes the activity. The second test
 * stores two recently listened tracks and opens their screen from the my-record tab. It checks
 * that the header search narrows the shown rows and that back closes the search and shows both
 * rows again. Waiting between steps goes through the Screens helpers.
 */
package com.evroren.recradio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.settle;
import static com.evroren.recradio.Screens.shows;
import static com.evroren.recradio.Screens.waitFor;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.recently.RecentlyListenedFragment;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackRepository;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The screen frame of the main screen: each bottom tab keeps its own stack of screens and back
 * pops it (J01); the search field of a collapsing screen filters its page (J12).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * Inserts a track with only an id and an artist; the artist is the text the test later looks
     * for on the screen.
     */
    private static void listen(RecentlyListenedTrackRepository repository, long id, String artist) {
        RecentlyListenedTrack track = new RecentlyListenedTrack();
        track.setId(id);
        track.setArtist(artist);
        repository.insert(track);
    }

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void eachTabKeepsItsStackAndBackPopsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The radio tab is the one shown after setup.
        Fragment radios = main.getCurrentFragment();
        assertTrue(radios instanceof RadiosFragment);

        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.tabbar_my_record);
        idle();
        MyRecordFragment myRecord = (MyRecordFragment) main.getCurrentFragment();
        // Opening a screen from within the my-record tab pushes it onto that tab's stack.
        myRecord.openRecentlyListenedFragment();
        idle();
        Fragment recently = main.getCurrentFragment();
        assertTrue(recently instanceof RecentlyListenedFragment);
        assertTrue(recently.isResumed());

        navigation.setSelectedItemId(R.id.tabbar_radio);
        idle();
        // assertSame, not equality: returning to the tab must show the very fragment that was
        // left, still resumed, not a new one.
        assertSame(radios, main.getCurrentFragment());
        assertTrue(radios.isResumed());

        navigation.setSelectedItemId(R.id.tabbar_my_record);
        idle();
        // The my-record tab comes back at the top of its stack, the nested screen, not at its
        // root.
        assertSame(recently, main.getCurrentFragment());

        // The first back pops the nested screen and resumes the tab's root; a second back, with
        // only the root left, finishes the activity.
        main.onBackPressed();
        idle();
        assertSame(myRecord, main.getCurrentFragment());
        assertTrue(myRecord.isResumed());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theHeaderSearchFiltersThePage() throws Exception {
        RecentlyListenedTrackRepository repository =
                new RecentlyListenedTrackRepository(RuntimeEnvironment.getApplication());
        listen(repository, 1, "Rock Anthem");
        listen(repository, 2, "Jazz Night");
        // settle lets the repository inserts finish before any screen reads the tracks.
        settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tabbar_my_record);
        idle();
        ((MyRecordFragment) main.getCurrentFragment()).openRecentlyListenedFragment();
        // The fragment's view exists only after the transaction has run, so the test waits for it
        // before calling requireView.
        waitFor(() -> main.getCurrentFragment().getView() != null);
        View screen = main.getCurrentFragment().requireView();
        waitFor(() -> shows(screen, "Rock Anthem") && shows(screen, "Jazz Night"));

        // Tapping the search icon opens the search field, after which the screen shows the
        // recently-listened search text.
        screen.findViewById(R.id.search_icon).performClick();
        settle();
        assertTrue(shows(screen, main.getString(R.string.search_recently_listened)));
        ((EditText) screen.findViewById(R.id.search)).setText("rock");
        waitFor(() -> shows(screen, "Rock Anthem") && !shows(screen, "Jazz Night"));

        // Back first closes the search, not the screen: the list is unfiltered again and the
        // search container is hidden.
        main.onBackPressed();
        waitFor(() -> shows(screen, "Rock Anthem") && shows(screen, "Jazz Night"));
        assertEquals(View.GONE, screen.findViewById(R.id.search_container).getVisibility());
    }
}
