/*
 * Robolectric tests of the radio tab's mini play button, the station player and the podcast tracks
 * player against the local stub server. Activities are started through start(), which keeps each
 * controller so that tearDown can destroy it, and the media service is started once playback is
 * requested. Most steps poll App.playlistManager's state, AudioApi's position or last item, and
 * PlayHelper, because playback changes arrive asynchronously. tearDown stops PlayHelper and idles
 * before destroying the activities and the service, then logs out.
 */
package com.evroren.recradio.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evroren.recradio.Screens.bindPlayHelper;
import static com.evroren.recradio.Screens.find;
import static com.evroren.recradio.Screens.findDialog;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.logOut;
import static com.evroren.recradio.Screens.settle;
import static com.evroren.recradio.Screens.signIn;
import static com.evroren.recradio.Screens.startService;
import static com.evroren.recradio.Screens.shows;
import static com.evroren.recradio.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.activity.history.StationHistoryActivity;
import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.play.PlayerTimer;
import com.evroren.recradio.service.MediaService;
import com.evroren.recradio.service.api.AudioApi;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.util.manager.MetadataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import player.PlayerFragment;
import player.TracksPlayerFragment;
import stubs.server.StubServer;

/**
 * The radio tab, the mini play button and the two players, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {

    /**
     * Every controller built through start(), and the history test's player, so that tearDown can
     * pause, stop and destroy each of them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Holds what startService returned; each test passes in the current value and stores the
     * result, and tearDown destroys it when it is set.
     */
    private ServiceController<MediaService> service;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Bound before any activity starts, so the screens find the play helper ready.
        bindPlayHelper();
    }

    @After
    public void tearDown() {
        // Playback is stopped and the looper idled before the activities are destroyed.
        PlayHelper.getInstance().stop();
        idle();
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        if (service != null) service.destroy();
        logOut();
    }

    @Test
    public void aStationTappedOnTheRadioTabPlaysAndTheStationPlayerShowsItsTrackItsHistoryAndPauses() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Plays Record from the radio tab and returns the Station that PlayHelper reports as its
        // current item.
        Station station = playRecord(main);
        assertEquals("Record", station.getTitle());
        assertTrue(PlayHelper.getInstance().isPlaying(station));

        // The mini play button shows the station, stops it and plays it again.
        View mini = main.findViewById(R.id.player_holder);
        assertTrue(shows(mini, "Record"));
        // A selected play button means paused here: the first click stops playback and selects the
        // button, the second resumes it and clears the selection.
        mini.findViewById(R.id.play_btn).performClick();
        idle();
        assertFalse(PlayHelper.getInstance().isPlaying());
        assertTrue(mini.findViewById(R.id.play_btn).isSelected());
        mini.findViewById(R.id.play_btn).performClick();
        // Resuming is asynchronous, so the test polls instead of asserting straight after the
        // click.
        waitFor(() -> PlayHelper.getInstance().isPlaying(station) && !mini.findViewById(R.id.play_btn).isSelected());

        main.findViewById(R.id.player_holder).performClick();
        // The mini player's tap only records the PlayerActivity intent, and the test starts that
        // activity itself from the same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        PlayerActivity player = start(PlayerActivity.class, next);
        // The station's track metadata arrives after the player opens, so its texts are compared
        // only once a current track exists.
        waitFor(() -> MetadataManager.getCurrentTrack() != null);
        idle();
        View root = player.findViewById(R.id.content);
        assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.content) instanceof PlayerFragment);
        assertTrue(shows(root, "Record"));
        assertTrue(shows(root, MetadataManager.getCurrentTrack().getTrack().getArtist()));
        assertTrue(shows(root, MetadataManager.getCurrentTrack().getTrack().getSong()));

        // The sheet of "more" holds the current track and leads to the station's history.
        root.findViewById(R.id.more).performClick();
        idle();
        // The "more" sheet is looked up by its dialog tag rather than by its class.
        View sheet = findDialog(player.getSupportFragmentManager(), "PlayerMenuSheetDialog").requireView();
        assertTrue(shows(sheet, MetadataManager.getCurrentTrack().getTrack().getArtist()));
        sheet.findViewById(R.id.dialogPlayerMenuSheetChannelHistory).performClick();
        idle();
        assertEquals(StationHistoryActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        // On the station player the player_holder view is the play button: one click pauses and
        // selects it.
        root.findViewById(R.id.player_holder).performClick();
        idle();
        assertFalse(PlayHelper.getInstance().isPlaying());
        assertTrue(root.findViewById(R.id.player_holder).isSelected());
    }

    @Test
    public void thePodcastTracksPlayerPlaysSeeksJumpsAndSkipsToTheNextTrack() {
        // The stub server's base URL comes from a system property, and the track links are built
        // on it.
        String server = System.getProperty(StubServer.SERVER_PROPERTY);
        List<PodcastTrack> tracks = Arrays.asList(track(101, "Episode 1", server), track(102, "Episode 2", server));
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        PlayHelper.getInstance().play(tracks.get(0), tracks);
        service = startService(service);
        // Waits until the playlist manager reports PLAYING before the player is opened.
        waitFor(() -> App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);

        main.findViewById(R.id.player_holder).performClick();
        PlayerActivity player = start(PlayerActivity.class, shadowOf(main).getNextStartedActivity());
        idle();
        TracksPlayerFragment fragment = (TracksPlayerFragment) player.getSupportFragmentManager().findFragmentById(R.id.content);
        View root = fragment.requireView();
        assertTrue(shows(root, "Episode 1"));
        View playButton = root.findViewById(R.id.player_holder);
        // Not selected while the first track plays.
        assertFalse(playButton.isSelected());

        playButton.performClick();
        idle();
        assertFalse(PlayHelper.getInstance().isPlaying());
        assertTrue(playButton.isSelected());
        SeekBar seekBar = root.findViewById(R.id.seek_bar);
        // The seek bar counts seconds: progress 4 later yields a position of 4_000 ms and a timer
        // of 4.
        waitFor(() -> seekBar.getMax() >= 4);
        seekBar.setProgress(4);
        // setProgress alone does not seek, so the listener's end-of-drag call is made as if the
        // user had let go of the bar.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        waitFor(() -> AudioApi.Companion.instance().getCurrentPosition() == 4_000);
        assertEquals(4, PlayerTimer.INSTANCE.getTime());
        // 30 s forward, then 15 s back, from the timer's time
        fragment.getRightTime().performClick();
        // Jumps count from the timer's time while paused: 4 s plus 30 gives 34 s (34_000 ms), and
        // 34 minus 15 gives 19 s (19_000 ms).
        waitFor(() -> AudioApi.Companion.instance().getCurrentPosition() == 34_000 && PlayerTimer.INSTANCE.getTime() == 34);
        fragment.getLeftTime().performClick();
        waitFor(() -> AudioApi.Companion.instance().getCurrentPosition() == 19_000);
        playButton.performClick();
        waitFor(() -> PlayHelper.getInstance().isPlaying());

        // A swipe to page 1 while playing switches playback to the second track, which the test
        // checks both in AudioApi and in PlayHelper.
        fragment.getViewPager().setCurrentItem(1);
        waitFor(() -> AudioApi.Companion.instance().getLastItem() == tracks.get(1)
                && App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);
        assertEquals(tracks.get(1), PlayHelper.getInstance().getCurrentItem());

        // Paused, a swipe only shows the other track, and Play plays the one shown.
        playButton.performClick();
        waitFor(() -> !PlayHelper.getInstance().isPlaying());
        fragment.getViewPager().setCurrentItem(0);
        idle();
        playButton.performClick();
        // Identity checks on getLastItem tell the two tracks apart even though both use the same
        // audio link.
        waitFor(() -> AudioApi.Companion.instance().getLastItem() == tracks.get(0)
                && App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);
    }

    @Test
    public void aTrackFavouritedOnTheTracksPlayerIsStoredAsThatTrackAlone() {
        // A new address on each run, so each sign-in is a separate account on the stub server.
        signIn("tracks" + System.nanoTime() + "@example.com");
        String server = System.getProperty(StubServer.SERVER_PROPERTY);
        List<PodcastTrack> tracks = Arrays.asList(track(101, "Episode 1", server), track(102, "Episode 2", server));
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        PlayHelper.getInstance().play(tracks.get(0), tracks);
        service = startService(service);
        waitFor(() -> App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);
        // The player is opened from its own open intent rather than from the mini player.
        PlayerActivity player = start(PlayerActivity.class, PlayerActivity.getOpenIntent(RuntimeEnvironment.getApplication()));
        idle();
        ((TracksPlayerFragment) player.getSupportFragmentManager().findFragmentById(R.id.content)).getFavoriteContainer().performClick();
        // Favouriting stores the current track, id 101, in the podcast-track table.
        waitFor(() -> rows("SELECT id FROM favoritePodcastTrack WHERE id = 101") == 1);
        settle();
        // After settle(), the favourite must not have been written to the station table as well.
        assertEquals(0, rows("SELECT id FROM favoriteStation"));
    }

    @Test
    public void aTrackTappedInTheHistoryPlaysAndTheStationPlayerBehindItShowsItOnReturn() {
        Station station = playRecord(start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        // Built directly instead of through start() so that the test keeps the controller and can
        // later restart and resume it.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class,
                PlayerActivity.getOpenIntent(RuntimeEnvironment.getApplication())).setup();
        started.add(player);
        idle();
        // The history screen covers the station player, which is stopped with its state saved.
        player.pause().saveInstanceState(new Bundle()).stop();
        Activity history = start(StationHistoryActivity.class,
                StationHistoryActivity.getOpenIntent(RuntimeEnvironment.getApplication(), station));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The history rows load from the server, so the test waits until the first row's click
        // view exists.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.click_view) != null);
        // Tapping a history row plays that track, which reaches AudioApi as a
        // BaseTrackPlaylistUnit.
        list.getChildAt(0).findViewById(R.id.click_view).performClick();
        waitFor(() -> AudioApi.Companion.instance().getLastItem() instanceof BaseTrackPlaylistUnit
                && App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);

        // Brought back from the stopped state, the station player now hosts the tracks fragment
        // because a track, not a station, is playing.
        player.restart().resume();
        idle();
        assertTrue(player.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof TracksPlayerFragment);
    }

    /** Taps Record on the radio tab and waits until it plays. */
    @Test
    public void aRecordingOnTheStationPlayerGoesOnWhenTheScreenTurnsAndEndsWhenThePlayerCloses() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        playRecord(main);
        main.findViewById(R.id.player_holder).performClick();
        ActivityController<PlayerActivity> player =
                Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        PlayerFragment fragment = (PlayerFragment) player.get().getSupportFragmentManager().findFragmentById(R.id.content);
        fragment.requireView().findViewById(R.id.recordInActiveLayout).performClick();
        // The permission answer is passed to the fragment directly as granted.
        fragment.onRequestPermissionsResult(PermissionsHelper.WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // Exactly one start request reaches the media service after the grant.
        assertEquals(Arrays.asList(MediaService.ACTION_START_RECORD), recordActions());

        player.recreate();
        idle();
        // Recreating the player neither starts nor stops the recording again, and its
        // active-record layout is visible in the new view.
        assertEquals(Arrays.asList(), recordActions());
        View root = player.get().findViewById(R.id.content);
        assertEquals(View.VISIBLE, root.findViewById(R.id.recordActiveLayout).getVisibility());

        player.pause().stop().destroy();
        idle();
        // Closing the player requests exactly one stop.
        assertEquals(Arrays.asList(MediaService.ACTION_STOP_RECORD), recordActions());
    }

    /** The record starts and stops asked of the media service since the last call. */
    private static List<String> recordActions() {
        List<String> actions = new ArrayList<>();
        Intent intent;
        // Drains Robolectric's queue of started services, so later calls see only newer intents;
        // intents other than record start and stop are dropped as well.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (MediaService.ACTION_START_RECORD.equals(intent.getAction())
                    || MediaService.ACTION_STOP_RECORD.equals(intent.getAction())) {
                actions.add(intent.getAction());
            }
        }
        return actions;
    }

    private Station playRecord(MainActivity main) {
        View content = main.findViewById(R.id.content);
        waitFor(() -> shows(content, "Record"));
        RecyclerView list = content.findViewById(R.id.recycler_view);
        // Every visible row showing Record is clicked, since the loop does not stop at the first
        // match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Record")) list.getChildAt(i).findViewById(R.id.click_view).performClick();
        }
        service = startService(service);
        waitFor(() -> App.playlistManager.getCurrentPlaybackState() == PlaybackState.PLAYING);
        // The cast holds because a radio row was tapped, so the current item is a Station.
        return (Station) PlayHelper.getInstance().getCurrentItem();
    }

    private static int rows(String query) {
        // Counts the rows of a raw query on Room's readable database, and try-with-resources
        // closes the cursor.
        try (Cursor cursor = RadioRoomDatabase.getDatabase(App.getContext()).getOpenHelper().getReadableDatabase().query(query)) {
            return cursor.getCount();
        }
    }

    @Test
    public void withRepeatOnAFinishedTrackPlaysAgainFromItsStart() {
        String server = System.getProperty(StubServer.SERVER_PROPERTY);
        PodcastTrack first = track(101, "Episode 1", server);
        // Only the first track is given this finite tone, while the second keeps the endless
        // source.
        first.link = server + "audio/podcast-101.wav";
        List<PodcastTrack> tracks = Arrays.asList(first, track(102, "Episode 2", server));
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // What the tracks player's repeat button calls.
        PlayHelper.getInstance().setRepeat(true);
        PlayHelper.getInstance().play(first, tracks);
        service = startService(service);
        // The ten seconds' tone plays out faster than real time here: it passes its middle and
        // starts again, and the second track never comes.
        waitFor(() -> AudioApi.Companion.instance().getCurrentPosition() > 5_000);
        waitFor(() -> AudioApi.Companion.instance().getCurrentPosition() < 5_000);
        // Both PlayHelper and AudioApi must still hold the first track after its restart.
        assertEquals(first, PlayHelper.getInstance().getCurrentItem());
        assertEquals(first, AudioApi.Companion.instance().getLastItem());
    }

    private static PodcastTrack track(long id, String song, String server) {
        PodcastTrack track = new PodcastTrack();
        track.id = id;
        track.title = song;
        // an endless source, so that the first track does not end before the skip
        track.link = server + "audio/rr.wav";
        return track;
    }

    private <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() runs the activity through onResume, and the controller is kept for tearDown.
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        return controller.get();
    }
}
