/*
 * Checks the three lists reached from the My Record section titles. These are the stored records
 * with deletion, the recently listened tracks filled by playing a station, and the podcast
 * subscriptions toggled from the podcasts tab. setUp starts the stub server and saves an e-mail
 * session, so the tab shows its logged-in sections. Each test calls startMain, which builds
 * MainActivity, binds the play helper and settles. openSection keeps retrying tapSection under
 * waitFor until a tap has replaced MyRecordFragment, because the sections list fills in
 * asynchronously.
 */
package com.evroren.recradio.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.evroren.recradio.Screens.logOut;
import static com.evroren.recradio.Screens.bindPlayHelper;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.click;
import static com.evroren.recradio.Screens.find;
import static com.evroren.recradio.Screens.findDialog;
import static com.evroren.recradio.Screens.settle;
import static com.evroren.recradio.Screens.waitFor;
import static com.evroren.recradio.Screens.writeRecord;
import static com.evroren.recradio.Screens.waitForText;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentlyListenedTrackDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.service.MediaService;
import com.evroren.recradio.util.manager.MetadataManager;
import com.evroren.recradio.util.manager.record.RecordsUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import stubs.server.StubServer;

/**
 * The lists of the My Record tab, opened from its section titles: the records, the recently
 * listened tracks and the podcast subscriptions.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordListsScreensTest {

    /**
     * Set only by startMain; tearDown checks it for null, so logOut still runs when a test fails
     * before the activity is built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private BottomNavigationView navigation;

    /** Logged in, My Record shows all its sections. */
    @Before
    public void setUp() {
        StubServer.start();
        // The session is saved with an empty User and no second argument, which is enough for the
        // tab to treat the user as logged in.
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, null, new User());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Only the one controller from startMain is destroyed.
            controller.pause().stop().destroy();
        }
        logOut();
    }

    private void startMain() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
        bindPlayHelper();
        navigation = main.findViewById(R.id.bottom_navigation);
        settle();
    }

    private View content() {
        return main.findViewById(R.id.content);
    }

    @Test
    public void aRecordOfTheFolderIsListedAndItsMenuDeletesIt() throws Exception {
        // The record is written into the records folder before the screen starts, so the list's
        // first load already includes it.
        File file = writeRecord("Record - 15.12.26 - 10-00-00.mp3");
        // The expected title comes from RecordsUtils itself rather than from the file name, so the
        // test follows whatever title that code derives.
        String title = RecordsUtils.getRecords(RuntimeEnvironment.getApplication()).blockingGet().get(0).getTitle();
        startMain();
        openSection(R.string.records);
        TextView row = waitForText(content(), title);

        View rowView = row;
        // Climbs from the title's TextView through its parents until a view holding R.id.more is
        // found, which is the row.
        while (rowView.findViewById(R.id.more) == null) {
            rowView = (View) rowView.getParent();
        }
        rowView.findViewById(R.id.more).performClick();
        settle();
        // The menu sheet is looked up by its tag in the activity's fragment manager.
        DialogFragment sheet = findDialog(main.getSupportFragmentManager(), "TrackPlayerMenuSheetDialog");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.dialogTracksPlayerMenuSheetTrackRemove).performClick();
        // Deleting must remove both the file and its row.
        waitFor(() -> !file.exists() && find(content(), title) == null);
        // The section title still being shown means the list screen stayed open after the delete.
        assertNotNull(find(content(), main.getString(R.string.records)));
    }

    @Test
    public void aPlayedTrackIsShownAsRecentlyListened() throws Exception {
        startMain();
        // Deep plays no track that the server hides from the history (Record's "Afterglow" it hides).
        Station station = new Station();
        station.id = 2;
        station.title = "Deep";
        // The stream URL joins the server base from the system property with a WAV path that the
        // stub server serves.
        station.stream128 = System.getProperty(StubServer.SERVER_PROPERTY) + "audio/deep.wav";
        // Robolectric only records the start intent of MediaService, so the test builds and starts
        // the service itself from that intent.
        PlayHelper.getInstance().play(station, Collections.singletonList(station));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaService.class.getName(), service.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(MediaService.class, service).create().startCommand(0, 1);
        // The player's timers run on the main looper's clock.
        waitFor(() -> MetadataManager.getCurrentTrack() != null);
        // The current track is read before stop, so its id can be compared with the stored
        // history.
        Track track = MetadataManager.getCurrentTrack().getTrack();
        PlayHelper.getInstance().stop();
        settle();

        RecentlyListenedTrackDao history = RadioRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).recentlyListenedTrackDao();
        // Room does not allow queries on the main thread, so getSync runs on the io scheduler.
        // Each blockingGet subscribes again and so queries again.
        Single<List<RecentlyListenedTrack>> stored = Single.fromCallable(history::getSync).subscribeOn(Schedulers.io());
        waitFor(() -> !stored.blockingGet().isEmpty());
        // The first stored entry is expected to be the track that was just played.
        assertEquals(track.getId(), stored.blockingGet().get(0).getId());

        openSection(R.string.recently_listened);
        // The row must show both the song and the artist of the track the player reported.
        waitForText(content(), track.getSong());
        assertNotNull(find(content(), track.getArtist()));
    }

    @Test
    public void aFollowedPodcastIsListedUnderSubscriptionsUntilUnfollowed() throws Exception {
        startMain();
        // The podcasts are on the tab with the id tabbar_music.
        navigation.setSelectedItemId(R.id.tabbar_music);
        settle();
        click(waitForText(content(), "Record Club"));
        settle();
        TextView follow = content().findViewById(R.id.follow_button);
        assertEquals(main.getString(R.string.follow), follow.getText().toString());
        follow.performClick();
        // The button text changes to the unfollow string once the follow request has gone through.
        waitFor(() -> main.getString(R.string.unfollow).contentEquals(follow.getText()));

        openSection(R.string.podcast_subscriptions);
        waitForText(content(), "Record Club");

        navigation.setSelectedItemId(R.id.tabbar_music);
        settle();
        // The same button, now showing unfollow, removes the subscription.
        content().findViewById(R.id.follow_button).performClick();
        settle();
        navigation.setSelectedItemId(R.id.tabbar_my_record);
        // Back on My Record, the section title must be shown while the podcast is no longer
        // listed.
        waitFor(() -> find(content(), main.getString(R.string.podcast_subscriptions)) != null
                && find(content(), "Record Club") == null);
    }

    /** Taps the title of the section on the My Record tab, again while the sections still load. */
    private void openSection(int title) {
        // Selecting the tab first brings My Record back, whichever screen is showing.
        navigation.setSelectedItemId(R.id.tabbar_my_record);
        waitFor(() -> tapSection(main.getString(title)));
        settle();
    }

    /** True once the tap on the title has opened its screen in place of My Record. */
    private boolean tapSection(String title) {
        RecyclerView sections = content().findViewById(R.id.recycler_view);
        // The RecyclerView only creates views for rows near the screen, so each position is
        // scrolled to and laid out before its title is searched for.
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            sections.scrollToPosition(i);
            idle();
            TextView found = find(sections, title);
            if (found != null) {
                click(found);
                idle();
                // A tap can land before the sections are ready, so success means the current
                // fragment is no longer MyRecordFragment. A false result makes waitFor try again.
                return !(main.getCurrentFragment() instanceof MyRecordFragment);
            }
        }
        // Also reached while the adapter is still empty.
        return false;
    }
}
