/*
 * Plays items end to end through PlayHelper and MediaService, with media served by StubServer.
 * Each test calls PlayHelper.play first and then startService, which starts or reuses the
 * MediaService controller. waitFor then polls until the wanted state is reached, and idle runs any
 * work queued on the main looper. The listener records callback names in events, and most
 * assertions read its last entry. tearDown stops playback, drains the looper, unregisters the
 * listener and destroys the service, so the next test does not receive this test's callbacks.
 */
package com.evroren.recradio.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.evroren.recradio.Screens.bindPlayHelper;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.startService;
import static com.evroren.recradio.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.evroren.recradio.App;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.service.BluetoothConnectionStateReceiver;
import com.evroren.recradio.service.MediaService;
import com.evroren.recradio.service.api.AudioApi;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.util.manager.BluetoothStateManager;
import com.evroren.recradio.util.manager.MetadataManager;
import com.evroren.recradio.util.manager.TimerManager;
import com.evroren.recradio.util.manager.alarm.AlarmManagerRR;
import com.evroren.recradio.util.manager.record.RecordsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServer;

/**
 * Playback through PlayHelper, the playlist manager, MediaService and AudioApi down to ExoPlayer,
 * against the audio of the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Callback names in arrival order. Play entries include the item's title, so "play Record"
     * means the item from station() was started.
     */
    private final List<String> events = new ArrayList<>();
    private final PlayHelper.Listener listener = new PlayHelper.Listener() {
        @Override
        public void retrieving() {
            events.add("retrieving");
        }

        @Override
        public void play(@NonNull BasePlaylistUnit item, boolean ad) {
            events.add("play " + item.getTitle());
        }

        @Override
        public void stop(boolean ad) {
            events.add("stop");
        }

        @Override
        public void pause(boolean ad) {
            events.add("pause");
        }
    };
    /**
     * Positions reported by the progress listener. They serve only as a sign that progress updates
     * have begun.
     */
    private final List<Long> positions = new ArrayList<>();
    private final PlayHelper.MediaProgressListener progressListener =
            (mediaProgress, state) -> positions.add(mediaProgress.getPosition());
    /**
     * Base URL of the server. Links are built by appending "audio/rr.wav", so it has to end with a
     * separator.
     */
    private String server;
    private ServiceController<MediaService> service;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        server = System.getProperty(StubServer.SERVER_PROPERTY);
        bindPlayHelper();
        PlayHelper.getInstance().addListener(listener);
    }

    @After
    public void tearDown() {
        // Stops and drains before the listener is removed, so a stop callback caused by teardown
        // does not fall into the next test.
        PlayHelper.getInstance().stop();
        idle();
        PlayHelper.getInstance().removeListener(listener);
        // service stays null if a test failed before reaching startService.
        if (service != null) service.destroy();
    }

    @Test
    public void playsAStationFromItsStream() {
        Station station = station();
        PlayHelper.getInstance().play(station, Collections.singletonList(station));
        service = startService(service);

        // A positive duration shows the stream was opened by AudioApi.
        waitFor(() -> AudioApi.Companion.instance().getDuration() > 0);
        assertEquals(station, AudioApi.Companion.instance().getLastItem());
        // The callback reports the title "Record" from station().
        assertTrue(events.contains("play Record"));
        // the stream's title loads the now-playing entry of the station
        waitFor(() -> MetadataManager.getCurrentTrack() != null);
        // The stream's metadata resolves to the station's current track, whose id here is 1.
        assertEquals(1, MetadataManager.getCurrentTrack().getId());
    }

    @Test
    public void pausesAndSeeksAPodcastTrack() {
        PodcastTrack track = new PodcastTrack();
        track.id = 7;
        track.title = "Episode";
        // an endless source, so that the track is still playing when it is paused
        track.link = server + "audio/rr.wav";
        PlayHelper.getInstance().play(track, Collections.singletonList(track));
        service = startService(service);
        // The progress listener is added only once playback is PLAYING, and the test then waits
        // for its first report.
        waitFor(() -> App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);
        PlayHelper.getInstance().addMediaProgressListener(progressListener);
        waitFor(() -> !positions.isEmpty());

        PlayHelper.getInstance().pause();
        idle();
        assertEquals("pause", events.get(events.size() - 1));
        assertFalse(PlayHelper.getInstance().isPlaying());

        // Seeks to 4,000 ms. The timer then reports 4, so PlayerTimer counts whole seconds of
        // position.
        App.playlistManager.getPlaylistHandler().seek(4_000);
        waitFor(() -> AudioApi.Companion.instance().getCurrentPosition() == 4_000);
        assertEquals(4, PlayerTimer.INSTANCE.getTime());
    }

    @Test
    public void theSleepTimerStopsPlayback() {
        Station station = station();
        PlayHelper.getInstance().play(station, Collections.singletonList(station));
        service = startService(service);
        waitFor(() -> PlayHelper.getInstance().isPlaying());

        // A 60,000 ms timer. idleFor moves the main looper's clock 61 seconds forward, so the
        // timer fires without any real waiting.
        TimerManager.getInstance().setTimer(60_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertFalse(TimerManager.getInstance().isTimerEnabled());
        assertEquals("stop", events.get(events.size() - 1));
    }

    @Test
    public void theAlarmPlaysItsStationAtItsTime() {
        Station station = station();
        AlarmManagerRR.getInstance().setAlarm(station, 7, 30);
        assertTrue(AlarmManagerRR.getInstance().isAlarmEnabled());

        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm is checked in local time, giving 7 for the hour and 30 for the
        // minute.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
        // Firing the alarm and draining the looper sends its playback request; the service is
        // started afterwards to carry it out. The alarm is one-shot, so it reads as disabled once
        // it has played.
        shadowOf(alarms).fireAlarm(alarm);
        idle();
        service = startService(service);

        waitFor(() -> events.contains("play Record"));
        assertFalse(AlarmManagerRR.getInstance().isAlarmEnabled());
    }

    @Test
    public void aRecordingWritesAFileThatTheRecordsListShowsAndPlays() {
        Station station = station();
        PlayHelper.getInstance().play(station, Collections.singletonList(station));
        service = startService(service);
        waitFor(() -> PlayHelper.getInstance().isPlaying());

        // Each startCommand gets its own start id, here 2 and later 3.
        service.withIntent(new Intent(MediaService.ACTION_START_RECORD)).startCommand(0, 2);
        // Waits until the first recording file holds more than 10,000 bytes, so real audio has
        // been written before the recording is stopped.
        waitFor(() -> RecordsUtils.getRecordsDir().listFiles().length > 0 && RecordsUtils.getRecordsDir().listFiles()[0].length() > 10_000);
        service.withIntent(new Intent(MediaService.ACTION_STOP_RECORD)).startCommand(0, 3);
        waitFor(() -> !service.get().recording);

        List<Record> records = RecordsUtils.getRecords(app()).blockingGet();
        assertEquals(1, records.size());
        assertTrue(records.get(0).getFile().length() > 0);
        assertTrue(records.get(0).getTitle().startsWith("Record - "));

        Record record = records.get(0);
        // Registers a 3,000 ms duration with no preparation delay for the record's URI. That is
        // why the record's duration reads 3,000 once it plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getUri().toString()),
                new ShadowMediaPlayer.MediaInfo(3_000, 0));
        PlayHelper.getInstance().play(record, records);
        waitFor(() -> AudioApi.Companion.instance().getLastItem() == record
                && App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);
        assertEquals(3_000, record.getDuration());
        assertTrue(AudioApi.Companion.instance().isPlaying());
        PlayHelper.getInstance().stop();
        idle();

        // Removing the only record succeeds and leaves the list empty.
        assertTrue(RecordsUtils.removeRecord(records.get(0)).blockingGet());
        assertTrue(RecordsUtils.getRecords(app()).blockingGet().isEmpty());
    }

    @Test
    public void aBluetoothDisconnectStopsTheStream() {
        Station station = station();
        PlayHelper.getInstance().play(station, Collections.singletonList(station));
        service = startService(service);
        waitFor(() -> App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);

        // The receiver is called directly with a disconnected-state intent, just as the system
        // would deliver it.
        new BluetoothConnectionStateReceiver().onReceive(app(),
                new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                        .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothProfile.STATE_DISCONNECTED));
        idle();

        assertEquals("stop", events.get(events.size() - 1));
        assertFalse(BluetoothStateManager.INSTANCE.isConnected());
    }

    @Test
    public void aPhoneCallPausesATrack() {
        PodcastTrack track = new PodcastTrack();
        track.id = 9;
        track.title = "Episode";
        track.link = server + "audio/rr.wav";
        PlayHelper.getInstance().play(track, Collections.singletonList(track));
        service = startService(service);
        waitFor(() -> App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);

        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Called after the grant, for its effect only; its return value is not used. idle then
        // runs what it queued.
        PermissionsHelper.isPhonePermissionGranted();
        idle();
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // Setting a ringing call state and draining the looper delivers the call to the app's
        // listener, which pauses the track.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();

        assertEquals("pause", events.get(events.size() - 1));
    }

    @Test
    public void losingTheAudioFocusPausesATrack() {
        PodcastTrack track = new PodcastTrack();
        track.id = 10;
        track.title = "Episode";
        track.link = server + "audio/rr.wav";
        PlayHelper.getInstance().play(track, Collections.singletonList(track));
        service = startService(service);
        waitFor(() -> App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);

        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // Uses the focus listener from the app's last focus request and hands it a permanent focus
        // loss directly.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        idle();

        assertEquals("pause", events.get(events.size() - 1));
    }

    /**
     * Station with id 1 and title "Record", whose 128 stream is the endless wav from the server.
     */
    private Station station() {
        Station station = new Station();
        station.id = 1;
        station.title = "Record";
        station.stream128 = server + "audio/rr.wav";
        return station;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
