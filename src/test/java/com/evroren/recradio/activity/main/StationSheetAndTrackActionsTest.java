/*
 * Robolectric tests that drive MainActivity against the local stub server and check two sheets.
 * One test logs in with the code the server mailed, long-taps the Record row on the radio tab and
 * toggles its favourite twice. The other tests open the track menu sheet directly for a built
 * favourite track and check the clipboard text, the share chooser, the music-service search link,
 * the service sheet and which sheets outlive a recreation. setUp builds a fresh activity for each
 * test, and tearDown destroys it and calls logOut.
 */
package com.evroren.recradio.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evroren.recradio.Screens.logOut;
import static com.evroren.recradio.Screens.find;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.shows;
import static com.evroren.recradio.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog;
import com.evroren.recradio.activity.player.fragment.track.ServiceBottomSheet;
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerInfoSheetDialog;
import com.evroren.recradio.activity.login.code.AuthCodeScreen;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.favorites.FavoritesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/**
 * The station sheet's favourite toggle on the radio tab and the copy, share and music-service
 * search of the track sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class StationSheetAndTrackActionsTest {

    /**
     * Replaced in every setUp; after recreate() its get() returns the new activity, so the
     * rotation test reads it again instead of keeping the old reference.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Started before the activity is built, because setup() runs the activity through onResume
        // and the tests then read the station list and mail codes from this server.
        StubServer.start();
        // The deep link goes under the "link" extra, and setup() takes the activity through
        // create, start and resume in one call.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("link", "recradio://open?deepLinkData=myrecord:0")).setup();
    }

    @After
    public void tearDown() {
        // Lifecycle steps run in Android's order, pause then stop then destroy, before the session
        // is dropped.
        controller.pause().stop().destroy();
        logOut();
    }

    @Test
    public void aLongTapOpensTheStationSheetWhoseFavouriteRowAddsAndRemovesTheStation() {
        MainActivity main = controller.get();
        // A favourite leaves the table only once the server confirms, which takes a real log-in.
        String email = "listener@example.com";
        // The log-in form is not there straight after setup, so the test polls for the email field
        // before filling it.
        waitFor(() -> main.findViewById(R.id.email) != null);
        ((EditText) main.findViewById(R.id.email)).setText(email);
        ((CheckBox) main.findViewById(R.id.agreementCheckBox)).setChecked(true);
        main.findViewById(R.id.login).performClick();
        // The code screen is shown after the log-in request returns, so its fragment is polled for
        // before its view is read.
        waitFor(() -> find(main.getSupportFragmentManager(), AuthCodeScreen.class) != null);
        View codeScreen = find(main.getSupportFragmentManager(), AuthCodeScreen.class).requireView();
        ((EditText) codeScreen.findViewById(R.id.codeEditTextGroup)).setText(StubServer.get().lastMailCode(email));
        codeScreen.findViewById(R.id.confirm_btn).performClick();
        // Switching to the radio tab only after authorization means the favourite calls are made
        // with a live session.
        waitFor(() -> SessionService.INSTANCE.isAuthorized());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tabbar_radio);
        View content = main.findViewById(R.id.content);
        waitFor(() -> shows(content, "Record"));
        RecyclerView list = content.findViewById(R.id.recycler_view);
        // Only laid-out children are searched, and the last match wins; if no child shows Record,
        // row stays null and the long click throws.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Record")) row = list.getChildAt(i).findViewById(R.id.click_view);
        }
        Station station = null;
        // Round 0 expects the tap to add the favourite and round 1 expects it to remove it, so the
        // sheet is reopened by a new long tap each round.
        for (int round = 0; round < 2; round++) {
            row.performLongClick();
            idle();
            RadiosStationSheetDialog sheet = find(main.getSupportFragmentManager(), RadiosStationSheetDialog.class);
            assertNotNull(sheet);
            View sheetView = sheet.requireView();
            assertTrue(shows(sheetView, "Record"));
            sheetView.findViewById(R.id.dialogStationSheetStationFavorite).performClick();
            idle();
            // Looked up once, after the first tap, so round 1 checks the favourite flag on the
            // same Station object the presenter holds.
            if (station == null) station = stationOf(main);
            long id = station.getId();
            boolean added = round == 0;
            // Copies into effectively final locals so that the lambda below can read them.
            Station shown = station;
            // Passes only when the helper's table and the station object agree, for example both
            // true after round 0 and both false after round 1.
            waitFor(() -> FavoritesHelper.getInstance().isStationAlreadyAdded(id) == added && shown.isFavorite() == added);
        }
    }

    @Test
    public void theTrackSheetCopiesAndSharesArtistAndSong() {
        MainActivity main = controller.get();
        FavoriteTrack track = kaskad();
        // Only this test sets a listen URL, and the share text appends it after the artist and
        // song.
        track.setListenUrl("https://example.com/t.mp3");

        // A fresh sheet is opened for each action, and idle() lets the click's work finish before
        // the clipboard is read.
        open(main, track).findViewById(R.id.dialogPlayerMenuSheetTrackCopy).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text drops "(Record Mix)" from the song and keeps a trailing space, while the
        // share text below keeps the full song.
        assertEquals("Kaskad - Night Line ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        open(main, track).findViewById(R.id.dialogTracksPlayerMenuSheetTrackShare).performClick();
        idle();
        // Robolectric records the started intent instead of launching it: a chooser whose
        // EXTRA_INTENT holds the ACTION_SEND with the text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Kaskad - Night Line (Record Mix) https://example.com/t.mp3",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theTrackSheetSearchesAMusicServiceAndTheServiceSheetChoosesTheServicesListed() {
        MainActivity main = controller.get();
        FavoriteTrack track = kaskad();

        View sheet = open(main, track);
        // Deezer's search link uses the copied form of the track with spaces as %20: "Kaskad Night
        // Line " becomes "Kaskad%20Night%20Line%20" before "/track".
        row(sheet.findViewById(R.id.recyclerView), R.id.name, "Deezer").performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://www.deezer.com/search/Kaskad%20Night%20Line%20/track", search.getDataString());

        sheet.findViewById(R.id.dialogPlayerMenuSheetTrackEdit).performClick();
        idle();
        View services = find(main.getSupportFragmentManager(), ServiceBottomSheet.class).requireView();
        // Tapping Deezer's status in the active list must move it to the non-active list, which
        // the next assertion checks.
        row(services.findViewById(R.id.recyclerActive), R.id.name, "Deezer").findViewById(R.id.status).performClick();
        idle();
        assertNotNull(row(services.findViewById(R.id.recyclerNonActive), R.id.name, "Deezer"));
        // After the service sheet is confirmed, the track sheet's list has five rows and none of
        // them ends with Deezer.
        services.findViewById(R.id.tReady).performClick();
        idle();
        RecyclerView listed = sheet.findViewById(R.id.recyclerView);
        assertEquals(5, listed.getAdapter().getItemCount());
        assertNull(row(listed, R.id.name, "Deezer"));
    }

    @Test
    public void aTurnOfTheScreenClosesTheTrackSheetsThatLostTheirTrackAndKeepsTheServiceSheet() {
        MainActivity main = controller.get();
        FavoriteTrack track = kaskad();
        // The track menu opens the service sheet, and the info sheet is then shown on top of them
        // for the same track.
        open(main, track).findViewById(R.id.dialogPlayerMenuSheetTrackEdit).performClick();
        new TracksPlayerInfoSheetDialog(track).show(main.getSupportFragmentManager(), TracksPlayerInfoSheetDialog.TAG);
        idle();

        // Recreation rebuilds the activity and its fragments, so the lookups below use the new
        // instance in again and not main.
        controller.recreate();
        idle();
        MainActivity again = controller.get();
        assertNull(find(again.getSupportFragmentManager(), TracksMenuSheetDialog.class));
        assertNull(find(again.getSupportFragmentManager(), TracksPlayerInfoSheetDialog.class));
        View services = find(again.getSupportFragmentManager(), ServiceBottomSheet.class).requireView();
        // The service sheet keeps its lists across the recreation: Deezer is still active, and
        // confirming the sheet closes it.
        assertNotNull(row(services.findViewById(R.id.recyclerActive), R.id.name, "Deezer"));
        services.findViewById(R.id.tReady).performClick();
        idle();
        assertNull(find(again.getSupportFragmentManager(), ServiceBottomSheet.class));
    }

    /** A row bound by the list's adapter whose text view ends with the text, or null: the sheets show only some rows. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(RecyclerView list, int textId, String text) {
        // Each position gets a freshly created and bound holder instead of an on-screen child, so
        // rows that were never laid out are found too; clicks on the returned view reach only
        // listeners set while binding.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (((TextView) holder.itemView.findViewById(textId)).getText().toString().endsWith(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The favourite track that the sheets are opened for. */
    private static FavoriteTrack kaskad() {
        // Id 7 with no listen URL; a test sets one itself where the share text needs it.
        FavoriteTrack track = new FavoriteTrack();
        track.setId(7);
        track.setArtist("Kaskad");
        // The song includes "(Record Mix)", which the copied text and the search link leave out.
        track.setSong("Night Line (Record Mix)");
        return track;
    }

    /** Opens the sheet as the favourites list does for a track. */
    private static View open(MainActivity main, FavoriteTrack track) {
        TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        // The track is set on the field before show(), so the sheet has it when its view is built.
        dialog.track = track;
        dialog.show(main.getSupportFragmentManager(), TracksMenuSheetDialog.TAG);
        // show() commits the fragment transaction asynchronously, so the main looper is idled
        // before requireView() is called.
        idle();
        return dialog.requireView();
    }

    private static Station stationOf(MainActivity main) {
        // Reads the radio presenter's own Station objects and fails the test with an
        // AssertionError when none is titled Record.
        for (Station s : find(main.getSupportFragmentManager(), RadiosFragment.class).getPresenter().getStations()) {
            if ("Record".equals(s.getTitle())) return s;
        }
        throw new AssertionError("no station Record");
    }
}
