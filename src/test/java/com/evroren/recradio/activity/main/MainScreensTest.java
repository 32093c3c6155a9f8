/*
 * Drives the main screens against the stub server. It covers the splash handing over to
 * MainActivity, a deep link to the My Record tab with the e-mail code log-in, recreating the main
 * screen, and a station's history. setUp starts the server before each test, and start records
 * every controller. tearDown destroys those activities and calls logOut, so the session-wide state
 * does not carry into the next test. Many steps wait with waitFor or settle because the screens
 * fill in from server answers posted to the main looper.
 */
package com.evroren.recradio.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.logOut;
import static com.evroren.recradio.Screens.settle;
import static com.evroren.recradio.Screens.shows;
import static com.evroren.recradio.Screens.signIn;
import static com.evroren.recradio.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.history.StationHistoryActivity;
import com.evroren.recradio.activity.login.code.AuthCodeScreen;
import com.evroren.recradio.activity.splash.SplashActivity;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The screens against the local server: the start with the station list, a deep link, the history
 * of a station and the e-mail log-in on the My Record tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
    }

    /**
     * The session and the players' listeners are process-wide, so each test leaves them as it
     * found them.
     */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // Each activity goes through pause, stop and destroy, the order Android itself uses.
            controller.pause().stop().destroy();
        }
        logOut();
    }

    private <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @Test
    public void splashOpensTheRadioTabWithTheStationsOfTheServer() throws Exception {
        // Given a null intent, Robolectric builds a default intent for the activity class.
        Activity splash = start(SplashActivity.class, null);
        // The intent is read without waiting, so the splash is expected to start MainActivity and
        // finish itself during setup.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = start(MainActivity.class, next);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        // The bottom navigation is expected to have five items, with the radio tab selected first.
        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.tabbar_radio, navigation.getSelectedItemId());
        // "Record" and "Deep" are station titles from the stub server. Once the first one shows,
        // the list has loaded, so the second can be checked at once.
        waitFor(() -> shows(main.findViewById(R.id.content), "Record"));
        assertTrue(shows(main.findViewById(R.id.content), "Deep"));
    }

    @Test
    public void myRecordLinkSelectsTheTabAndTheEmailLoginShowsTheCodeScreen() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("link", "recradio://open?deepLinkData=myrecord:0");
        MainActivity main = start(MainActivity.class, link);
        // settle lets the deep-link handling and the tab's loading run before the tab is checked.
        settle();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.tabbar_my_record, navigation.getSelectedItemId());
        // The tab's view is made anew when the tab comes back, and its log-in still works.
        navigation.setSelectedItemId(R.id.tabbar_radio);
        navigation.setSelectedItemId(R.id.tabbar_my_record);
        settle();

        String email = "listener@example.com";
        ((EditText) main.findViewById(R.id.email)).setText(email);
        ((CheckBox) main.findViewById(R.id.agreementCheckBox)).setChecked(true);
        main.findViewById(R.id.login).performClick();
        // The fragment in R.id.content is the My Record tab. The code screen is added later as its
        // child fragment with the tag "AuthCodeScreen", once the server answers the log-in
        // request.
        Fragment myRecord = main.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> myRecord.getChildFragmentManager().findFragmentByTag("AuthCodeScreen") != null);
        AuthCodeScreen codeScreen = (AuthCodeScreen) myRecord.getChildFragmentManager().findFragmentByTag("AuthCodeScreen");
        View screen = codeScreen.requireView();
        assertTrue(shows(screen, "The code was sent to " + email));

        ((EditText) screen.findViewById(R.id.codeEditTextGroup)).setText(StubServer.get().lastMailCode(email));
        screen.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> SessionService.INSTANCE.isAuthorized());
        // After the session turns authorised, the tab item's title is expected to change from the
        // log-in text to "My Record".
        assertEquals("My Record", navigation.getMenu().findItem(R.id.tabbar_my_record).getTitle().toString());
    }

    @Test
    public void madeAgainTheMainScreenShowsOneTabAndItsLastTabFollowsTheSession() {
        // The controller is kept, not just the activity, because recreate replaces the activity
        // that controller.get returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        started.add(controller);
        waitFor(() -> shows(controller.get().findViewById(R.id.content), "Record"));
        // recreate saves the state, destroys the activity and creates a new one. A restored tab
        // fragment plus a freshly added one would leave two children in content, which the count
        // of 1 rules out.
        controller.recreate();
        idle();
        MainActivity main = controller.get();
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.content)).getChildCount());
        MenuItem myRecord = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu().findItem(R.id.tabbar_my_record);
        // Signed out, the My Record item is titled with the login string.
        assertEquals(main.getString(R.string.login), myRecord.getTitle().toString());
        // The nanoTime suffix gives each run a new address, so the sign-in never reuses an earlier
        // account.
        signIn("again" + System.nanoTime() + "@example.com");
        // The menu item was fetched before signing in, so its title has to change in place on the
        // new activity's menu.
        waitFor(() -> main.getString(R.string.tabbar_my_record).contentEquals(myRecord.getTitle()));
    }

    @Test
    public void historyShowsTheTracksOfTheStationByDayAndTime() throws Exception {
        Station station = new Station();
        // Id 1 with the title "Record" names the stub server's station whose history is asked for.
        station.id = 1;
        station.title = "Record";
        Activity history = start(StationHistoryActivity.class,
                StationHistoryActivity.getOpenIntent(RuntimeEnvironment.getApplication(), station));
        View root = history.getWindow().getDecorView();
        // "Today" is expected as the header over the current day's tracks.
        waitFor(() -> shows(root, "Today"));
        assertTrue(shows(root, "Record"));
        // The station's playlist runs in a cycle of these artists.
        assertTrue(shows(root, "Lumen Drive") || shows(root, "Kaskad") || shows(root, "Mira Vale"));
    }
}
