/*
 * Runs the main activity, and the activities it launches, against the stub server. It checks the
 * bottom tabs, the chat tab's hand-off to phone confirmation, and the alarm set from the station
 * player's clock sheet. It also checks links passed in the "link" extra of a new intent: station,
 * podcast, a scheme with no data, and an outside web link. Every activity built through start is
 * recorded and destroyed after the test, and playback is stopped so that no station carries over.
 * Station links need the server's stations already in the local Room database, and mainWithLink
 * waits for this through stored.
 */
package com.evroren.recradio.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.settle;
import static com.evroren.recradio.Screens.shows;
import static com.evroren.recradio.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.events.EventsFragment;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastsFragment;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment;
import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.activity.player.clock.ClockSheetDialog;
import com.evroren.recradio.chat.ChatActivity;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneActivity;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.service.AlarmReceiver;
import com.evroren.recradio.util.manager.alarm.AlarmManagerRR;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.server.StubServer;

/**
 * The bottom tabs, the station links and the alarm of the station player, through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLinksTest {

    /**
     * Every controller built through start, in build order, so that tearDown can destroy each one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        PlayHelper.getInstance().stop();
    }

    private <T extends Activity> ActivityController<T> start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        return controller;
    }

    private boolean stored(long id) {
        Station[] found = new Station[1];
        // Room refuses queries on the main thread by default, so the blocking lookup runs on a
        // short-lived thread that is joined, and the one-element array carries the result out of
        // the lambda.
        Thread query = new Thread(() -> found[0] = RadioRoomDatabase.getDatabase(context).stationDao().getStationSync(id));
        query.start();
        try {
            query.join();
        } catch (InterruptedException e) {
            // An interruption is turned into a test failure, not ignored.
            throw new AssertionError(e);
        }
        return found[0] != null;
    }

    private static Fragment shown(FragmentActivity activity) {
        // The fragment in the content container is the screen that a tab or link is currently
        // showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The main screen with the stations of the server stored, and a link handed to it. */
    private ActivityController<MainActivity> mainWithLink(String deepLinkData) throws InterruptedException {
        ActivityController<MainActivity> main = start(MainActivity.class, new Intent(context, MainActivity.class));
        // The main screen stores the server's stations after it starts, and a station link handled
        // before then would find nothing.
        waitFor(() -> stored(1));
        main.newIntent(new Intent(context, MainActivity.class)
                .putExtra("link", "recradio://open?deepLinkData=" + deepLinkData));
        settle();
        return main;
    }

    @Test
    public void eachTabShowsItsRootScreenAndTheChatAsksForThePhone() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(context, MainActivity.class)).get();
        settle();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertTrue(shown(main) instanceof RadiosFragment);

        // Tabs and their expected root fragments are paired by index; radio comes last, so the
        // loop ends back on the starting tab.
        int[] tabs = {R.id.tabbar_music, R.id.tabbar_events, R.id.tabbar_my_record, R.id.tabbar_radio};
        Class<?>[] roots = {PodcastsFragment.class, EventsFragment.class, MyRecordFragment.class, RadiosFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            navigation.setSelectedItemId(tabs[i]);
            settle();
            assertEquals(tabs[i], navigation.getSelectedItemId());
            assertTrue(roots[i].getSimpleName(), roots[i].isInstance(shown(main)));
            assertNotNull(shown(main).getView());
        }

        // The chat tab starts ChatActivity instead of showing a fragment, and the selection is
        // expected to stay on radio.
        navigation.setSelectedItemId(R.id.tabbar_chat);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(R.id.tabbar_radio, navigation.getSelectedItemId());

        // Without a confirmed phone the chat hands over to the phone confirmation.
        Activity chatActivity = start(ChatActivity.class, chat).get();
        Intent phone = shadowOf(chatActivity).getNextStartedActivity();
        assertEquals(RequestPhoneActivity.class.getName(), phone.getComponent().getClassName());
        assertTrue(chatActivity.isFinishing());
    }

    @Test
    public void stationLinkPlaysTheStationAndOpensItsPlayerAndAnUnknownOneIsIgnored() throws Exception {
        // 999999 is an id the server does not have, so nothing must start or play.
        ActivityController<MainActivity> controller = mainWithLink("station:999999");
        MainActivity main = controller.get();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(PlayHelper.getInstance().getCurrentItem());

        // A second link on the same controller, this time to a stored station, is expected both to
        // play it and to start PlayerActivity.
        controller.newIntent(new Intent(context, MainActivity.class)
                .putExtra("link", "recradio://open?deepLinkData=station:1"));
        waitFor(() -> PlayHelper.getInstance().getCurrentItem() != null);
        Station playing = (Station) PlayHelper.getInstance().getCurrentItem();
        assertEquals(1, playing.id);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void podcastLinkOpensThePodcastPage() {
        ActivityController<MainActivity> controller = start(MainActivity.class, new Intent(context, MainActivity.class));
        BottomNavigationView navigation = controller.get().findViewById(R.id.bottom_navigation);
        // The podcasts tab stores the podcasts of the server.
        navigation.setSelectedItemId(R.id.tabbar_music);
        // Waiting for the podcast name means the podcasts are stored; returning to radio then
        // shows that the link opens the page without changing the tab.
        waitFor(() -> shows(controller.get().findViewById(R.id.content), "Rock Talk"));
        navigation.setSelectedItemId(R.id.tabbar_radio);
        controller.newIntent(new Intent(context, MainActivity.class)
                .putExtra("link", "recradio://open?deepLinkData=podcast:2"));
        waitFor(() -> shown(controller.get()) instanceof PodcastFragment);
        assertEquals(R.id.tabbar_radio, navigation.getSelectedItemId());
        waitFor(() -> shows(shown(controller.get()).requireView(), "Rock Talk"));
    }

    @Test
    public void theClockSheetOfTheStationPlayerSchedulesTheAlarmForTheStation() throws Exception {
        MainActivity main = mainWithLink("station:1").get();
        waitFor(() -> PlayHelper.getInstance().getCurrentItem() != null);
        // The player is built from the intent that the station link made the main screen start.
        PlayerActivity player = start(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).get();
        settle();
        Fragment stationPlayer = shown(player);
        stationPlayer.requireView().findViewById(R.id.clock).performClick();
        waitFor(() -> stationPlayer.getChildFragmentManager().findFragmentByTag("ClockSheetDialog") != null);
        // The clock sheet is found by its tag in the station player's child fragment manager.
        ClockSheetDialog sheet = (ClockSheetDialog) stationPlayer.getChildFragmentManager().findFragmentByTag("ClockSheetDialog");

        ((NumberPicker) sheet.requireView().findViewById(R.id.hours_picker)).setValue(7);
        ((NumberPicker) sheet.requireView().findViewById(R.id.minutes_picker)).setValue(30);
        CompoundButton enable = sheet.requireView().findViewById(R.id.enable_switch_alarm);
        enable.setChecked(true);

        AlarmManagerRR alarm = AlarmManagerRR.getInstance();
        // The checks run straight after setChecked with no wait, so enabling is expected to
        // schedule the alarm at once.
        assertTrue(alarm.isAlarmEnabled());
        // The player's clock icon follows the alarm.
        View clock = stationPlayer.requireView().findViewById(R.id.clock);
        assertTrue(clock.isSelected());
        assertEquals(1, alarm.getAlarmStation().id);
        ShadowAlarmManager system = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm scheduled = system.peekNextScheduledAlarm();
        assertNotNull(scheduled);
        // The system alarm must fire at AlarmManagerRR's stored time, with a pending intent aimed
        // at AlarmReceiver.
        assertEquals(alarm.getAlarmTime(), scheduled.getTriggerAtMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName());
        // Read back in the default time zone, the trigger gives hour 7 and minute 30, so the
        // picker values are taken as local time.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.getAlarmTime());
        assertEquals(7, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
        // Turning the switch off is expected to deselect the player's clock icon again.
        enable.setChecked(false);
        assertFalse(clock.isSelected());
    }

    @Test
    public void aLinkOfTheAppsOwnSchemeWithoutDataOpensNothingAndAnOutsideLinkOpens() {
        ActivityController<MainActivity> controller = start(MainActivity.class, new Intent(context, MainActivity.class));
        // The app's own scheme with no deepLinkData is expected to start nothing.
        controller.newIntent(new Intent(context, MainActivity.class).putExtra("link", "recradio://open"));
        idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // A link of another scheme is expected to be passed on as an activity intent with the same
        // data string.
        controller.newIntent(new Intent(context, MainActivity.class).putExtra("link", "https://example.com/news"));
        idle();
        assertEquals("https://example.com/news", shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }
}
