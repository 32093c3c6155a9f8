/*
 * Robolectric tests of the media service's player notification and of the push flow, run against
 * the local StubServer. The playback test plays a station through PlayHelper and builds
 * MediaService from the start intent the app queued. It then reads the service's last foreground
 * notification, clicks its close button and delivers the resulting intent back to the same
 * service. The push test saves a session, waits until the server has the player id, then fires the
 * push-open callback and follows the queued activity intent into MainActivity. The per-test setup
 * and tearDown keep playback, activity, service and log-in state from leaking between tests.
 */
package com.evroren.recradio.play;

import static com.evroren.recradio.Screens.logOut;
import static com.evroren.recradio.Screens.bindPlayHelper;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment;
import com.evroren.recradio.chat.util.Preferences;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.service.MediaService;
import com.evroren.recradio.service.NotificationHelperFixed;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.y;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import stubs.server.StubServer;

/**
 * The player notification of the media service, and the push: its player id reaches the server
 * and an opened push with a link opens the link on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsAndNotificationTest {

    /**
     * Set only by the playback test; it stays null in the other test, so tearDown skips it.
     */
    private ServiceController<MediaService> service;
    /**
     * Set only by the push test, from the intent that the opened push queued.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        bindPlayHelper();
    }

    @After
    public void tearDown() {
        // Playback stops first, and idle then drains the main looper work it queued before the
        // activity and service are destroyed.
        PlayHelper.getInstance().stop();
        idle();
        if (main != null) main.pause().stop().destroy();
        if (service != null) service.destroy();
        logOut();
    }

    @Test
    public void whilePlayingTheNotificationShowsTheStationAndItsCloseButtonStopsPlayback() {
        Station station = new Station();
        station.id = 1;
        station.title = "Record";
        // The stream URL is built from the system property that StubServer sets, so the player
        // fetches a WAV file the local server serves.
        station.stream128 = System.getProperty(StubServer.SERVER_PROPERTY) + "audio/rr.wav";
        PlayHelper.getInstance().play(station, Collections.singletonList(station));
        // Robolectric records a started service instead of running it, so the test waits for the
        // intent and builds MediaService from it itself.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        // Start id 1 is the first command; the close click below is delivered as start id 2.
        service = Robolectric.buildService(MediaService.class, shadowOf(app()).getNextStartedService())
                .create().startCommand(0, 1);
        waitFor(() -> App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(NotificationHelperFixed.CHANNEL_RADIO, notification.getChannelId());
        // Applying the RemoteViews into a throwaway parent inflates the expanded layout, so its
        // title can be read and its close button clicked.
        View big = notification.bigContentView.apply(app(), new FrameLayout(app()));
        assertEquals("Record", ((TextView) big.findViewById(R.id.playlistcore_big_notification_title)).getText().toString());

        // The click fires the button's pending intent, which Robolectric only queues as another
        // started service intent, so the next line hands it to the running service.
        big.findViewById(R.id.playlistcore_big_notification_close).performClick();
        service.withIntent(shadowOf(app()).getNextStartedService()).startCommand(0, 2);
        idle();
        assertEquals(PlaybackState.STOPPED, App.playlistManager.getCurrentPlaybackState());
        assertFalse(PlayHelper.getInstance().isPlaying());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void theLogInRegistersThePushPlayerIdAndAnOpenedPushOpensItsLink() throws Exception {
        // The id is read before log-in, so the test knows which id the server must later receive.
        String playerId = Preferences.Companion.getPlayerId(app());
        // Saving an e-mail session with an empty user stands for a log-in here, and waitFor polls
        // StubServer until that id is registered.
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, null, new User());
        waitFor(() -> StubServer.get().hasPushId(playerId));

        // The push payload carries a deep link whose deepLinkData names the my-record screen, so
        // MainActivity should open MyRecordFragment.
        y.l.notificationOpened(new OSNotificationOpenedResult(new OSNotification(
                new JSONObject().put("link", "recradio://open?deepLinkData=myrecord:0"))));
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the push intent, so it
        // handles the deep link as on a real launch.
        main = Robolectric.buildActivity(MainActivity.class, open).setup();
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof MyRecordFragment);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
