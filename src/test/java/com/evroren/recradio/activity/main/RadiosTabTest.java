/*
 * Checks the radio tab against the stub server, which serves three stations and a set of style
 * tags. A tag is expected to narrow the list, and "all stations" to restore it. A held row opens
 * the station sheet without playing, and the sheet's sort mode shows every station and keeps a
 * dragged order across a new activity. openTab starts the server, builds the activity and waits
 * until both the tags and the three stations have loaded; tapTag clicks a tag found by its text
 * and idles. Lists are compared through titles, which keeps the presenter's order.
 */
package com.evroren.recradio.activity.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.evroren.recradio.Screens.click;
import static com.evroren.recradio.Screens.find;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.waitFor;
import static com.evroren.recradio.Screens.waitForText;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.play.PlayHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/**
 * The radio tab's style tags, which narrow the stations, and the order that the station sheet's
 * sort lets the rows be dragged into.
 */
@RunWith(RobolectricTestRunner.class)
public class RadiosTabTest {

    /**
     * Holds the most recently built activity; tearDown destroys whatever this refers to when the
     * test ends.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Opens the main screen on the radio tab and waits for the server's stations and tags. */
    private RadiosFragment openTab() {
        StubServer.start();
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        RadiosFragment radios = find(controller.get().getSupportFragmentManager(), RadiosFragment.class);
        // The tags arrive from the server after the view exists, so the test waits for a known tag
        // to appear.
        waitForText(radios.requireView().findViewById(R.id.tags_group), "Popular");
        // Three stations is the full unfiltered list that every test starts from.
        waitFor(() -> titles(radios.getPresenter().getStations()).size() == 3);
        return radios;
    }

    private static List<String> titles(List<Station> stations) {
        List<String> titles = new ArrayList<>();
        for (Station station : stations) {
            titles.add(station.getTitle());
        }
        return titles;
    }

    private static void tapTag(RadiosFragment radios, String name) {
        click(waitForText(radios.requireView().findViewById(R.id.tags_group), name));
        idle();
    }

    @Test
    public void aStyleTagShowsOnlyItsStationsUntilAllStationsIsChosen() {
        RadiosFragment radios = openTab();
        tapTag(radios, "Dance");
        // Dance is expected to keep Record and Deep in the server's order.
        waitFor(() -> titles(radios.getPresenter().getStations()).equals(List.of("Record", "Deep")));
        tapTag(radios, radios.getString(R.string.all_stations));
        waitFor(() -> titles(radios.getPresenter().getStations()).equals(List.of("Record", "Deep", "Rock")));
    }

    @Test
    public void aRowHeldDownOpensItsSheetAndDoesNotPlayTheStation() {
        RadiosFragment radios = openTab();
        RecyclerView list = radios.requireView().findViewById(R.id.recycler_view);
        View row = list.getChildAt(0).findViewById(R.id.click_view);
        long down = SystemClock.uptimeMillis();
        // A real hold: the down event is sent, then the looper clock is advanced past the
        // long-press timeout, then the up event follows. With a 500 ms timeout the clock moves 600
        // ms, so the long press fires before the up and that up must not count as a tap.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        long up = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertNotNull(find(radios.getChildFragmentManager(), RadiosStationSheetDialog.class));
        // No current item means that the hold started no playback.
        assertNull(PlayHelper.getInstance().getCurrentItem());
    }

    @Test
    public void theSheetsSortShowsAllStationsAndKeepsTheDraggedOrder() {
        RadiosFragment radios = openTab();
        tapTag(radios, "Popular");
        waitFor(() -> titles(radios.getPresenter().getStations()).equals(List.of("Record")));
        RecyclerView list = radios.requireView().findViewById(R.id.recycler_view);
        // performLongClick fires the long press directly, with no timing involved.
        list.getChildAt(0).findViewById(R.id.click_view).performLongClick();
        idle();
        find(radios.getChildFragmentManager(), RadiosStationSheetDialog.class).requireView()
                .findViewById(R.id.dialogStationSheetStationSort).performClick();
        idle();
        waitFor(() -> titles(radios.getPresenter().getStations()).size() == 3);
        // In sort mode a hold only drags: it opens no sheet.
        list.getChildAt(0).findViewById(R.id.click_view).performLongClick();
        idle();
        assertNull(find(radios.getChildFragmentManager(), RadiosStationSheetDialog.class));
        // onItemMove(2, 0) moves the third row to the top, so Record, Deep, Rock becomes Rock,
        // Record, Deep, which is the order checked after Done.
        radios.getUniversalAdapter().onItemMove(2, 0);
        View done = radios.requireView().findViewById(R.id.radiosActionsSortDone);
        done.performClick();
        waitFor(() -> titles(radios.getPresenter().getStations()).equals(List.of("Rock", "Record", "Deep")));
        // Destroying this activity means the next one must read the order from storage; openTab
        // replaces controller, so tearDown then destroys the new one.
        controller.pause().stop().destroy();

        RadiosFragment next = openTab();
        waitFor(() -> titles(next.getPresenter().getStations()).equals(List.of("Rock", "Record", "Deep")));
    }
}
