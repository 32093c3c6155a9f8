package com.evroren.recradio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the database and the local server answer. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    private static boolean shows(View v, String text) {
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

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
        Fragment radios = main.getCurrentFragment();
        assertTrue(radios instanceof RadiosFragment);

        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.tabbar_my_record);
        idle();
        MyRecordFragment myRecord = (MyRecordFragment) main.getCurrentFragment();
        myRecord.openRecentlyListenedFragment();
        idle();
        Fragment recently = main.getCurrentFragment();
        assertTrue(recently instanceof RecentlyListenedFragment);
        assertTrue(recently.isResumed());

        navigation.setSelectedItemId(R.id.tabbar_radio);
        idle();
        assertSame(radios, main.getCurrentFragment());
        assertTrue(radios.isResumed());

        navigation.setSelectedItemId(R.id.tabbar_my_record);
        idle();
        assertSame(recently, main.getCurrentFragment());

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
        settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tabbar_my_record);
        idle();
        ((MyRecordFragment) main.getCurrentFragment()).openRecentlyListenedFragment();
        settle();
        View screen = main.getCurrentFragment().requireView();
        assertTrue(shows(screen, "Rock Anthem") && shows(screen, "Jazz Night"));

        screen.findViewById(R.id.search_icon).performClick();
        settle();
        assertTrue(shows(screen, main.getString(R.string.search_recently_listened)));
        ((EditText) screen.findViewById(R.id.search)).setText("rock");
        settle();
        assertTrue(shows(screen, "Rock Anthem"));
        assertFalse(shows(screen, "Jazz Night"));

        main.onBackPressed();
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.search_container).getVisibility());
        assertTrue(shows(screen, "Rock Anthem") && shows(screen, "Jazz Night"));
    }
}
