/*
 * Builds UniversalAdapter instances from item lists and checks what they bind, mostly through a
 * real RecyclerView that show() lays out so view holders exist. Rows are then looked up by adapter
 * position, read through their view ids and clicked, and the listeners record what reached them.
 * One test checks the empty item that stands in for an empty list. Another moves rows through
 * SimpleItemTouchHelperCallback, which reads the adapter's drag flag. The last two cover a nested
 * horizontal list that follows its data only while bound, and playlist rows that report taps and
 * long presses.
 */
package com.evroren.recradio.recycler.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.R;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.SimpleItemTouchHelperCallback;
import com.evroren.recradio.recycler.data.HorizontalListData;
import com.evroren.recradio.recycler.data.WhiteSpaceData;
import com.evroren.recradio.recycler.holder.horizontal.HorizontalListHolder;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.HorizontalListItem;
import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio.recycler.item.TitleItem;
import com.evroren.recradio.recycler.item.WhiteSpaceItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.podcast.PodcastTrackItem;
import com.evroren.recradio.recycler.item.playlist.station.StationHorizontalListItem;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackHorizontalListItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseItem;

/** The lists of every screen: one adapter shows each kind of row, an empty text and drag order. */
@RunWith(RobolectricTestRunner.class)
public class UniversalAdapterTest {

    /**
     * Inflates rows in an AppCompat-themed context, then forces one measure and layout pass at
     * 1080 by 1920 pixels; without that pass the RecyclerView creates no view holders and row()
     * finds nothing.
     */
    private static RecyclerView show(UniversalAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that was not laid out, so asking
     * for such a row throws a NullPointerException instead of failing an assertion.
     */
    private static View row(RecyclerView recyclerView, int position) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsEachKindOfRowAndHandsTapsToItsListener() {
        // Collects the items passed to either listener in click order, so the final assertion
        // checks both which rows fired and their order.
        List<BaseItem> tapped = new ArrayList<>();
        TitleItem title = new TitleItem("Favourite channels", tapped::add);
        OrangeButtonItem button = new OrangeButtonItem("Grant access", tapped::add);
        RecyclerView recyclerView = show(new UniversalAdapter(Arrays.asList(
                new WhiteSpaceItem(new WhiteSpaceData(24, Color.BLACK)), title,
                new EmptyItem("Nothing here yet"), button)));

        // The 24 in WhiteSpaceData becomes the row's layout height in pixels.
        assertEquals(24, row(recyclerView, 0).getLayoutParams().height);
        assertEquals("Favourite channels", ((TextView) row(recyclerView, 1).findViewById(R.id.title)).getText().toString());
        assertEquals("Nothing here yet", ((TextView) row(recyclerView, 2).findViewById(R.id.title)).getText().toString());
        // The title reacts on its whole row, while the orange button reacts only on its inner
        // button view.
        row(recyclerView, 1).performClick();
        row(recyclerView, 3).findViewById(R.id.button).performClick();
        assertEquals(Arrays.asList(title, button), tapped);
    }

    @Test
    public void emptyItemStandsInWhileTheListIsEmpty() {
        // A null list is accepted; with the empty item set, the count is 1 and position 0 is the
        // empty item.
        UniversalAdapter adapter = new UniversalAdapter(null);
        EmptyItem empty = new EmptyItem("Not found");
        adapter.setEmptyItem(empty);
        assertEquals(1, adapter.getItemCount());
        assertSame(empty, adapter.getItem(0));

        TitleItem title = new TitleItem("Records", item -> { });
        // Once the list has an item, that item takes position 0 and the empty item is no longer
        // shown.
        adapter.replaceList(Collections.singletonList(title));
        assertSame(title, adapter.getItem(0));

        // Removing the last item empties the list but brings the empty item back at position 0, so
        // getItemCount goes back to 1 rather than 0.
        adapter.removeItem(title);
        assertTrue(adapter.getList().isEmpty());
        assertSame(empty, adapter.getItem(0));
    }

    @Test
    public void rowsMoveOnlyWhileDragIsOn() {
        // Null listeners are enough because no row here is clicked.
        TitleItem a = new TitleItem("a", null);
        TitleItem b = new TitleItem("b", null);
        TitleItem c = new TitleItem("c", null);
        UniversalAdapter adapter = new UniversalAdapter(Arrays.asList(a, b, c));
        RecyclerView recyclerView = show(adapter);
        // The callback reads the adapter's drag flag on every call, so long-press drag is off
        // until setCanDrag.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        assertFalse(callback.isLongPressDragEnabled());

        adapter.setCanDrag();
        assertTrue(callback.isLongPressDragEnabled());
        // Moving position 0 onto position 2 takes a out and reinserts it at the end: a, b, c
        // becomes b, c, a, not the c, b, a that a swap would give.
        callback.onMove(recyclerView, recyclerView.findViewHolderForAdapterPosition(0),
                recyclerView.findViewHolderForAdapterPosition(2));
        assertEquals(Arrays.asList(b, c, a), adapter.getList());

        // clearDrag switches long-press drag off again for the same callback.
        adapter.clearDrag();
        assertFalse(callback.isLongPressDragEnabled());
    }

    @Test
    public void horizontalListTakesNewItemsAndCollapsesWhenEmpty() {
        // The 120 in HorizontalListData is the height the inner list gets while it has items.
        HorizontalListItem list = new HorizontalListItem(new HorizontalListData(120,
                new ArrayList<>(Collections.singletonList(new TitleItem("Track", null)))));
        RecyclerView recyclerView = show(new UniversalAdapter(Collections.singletonList(list)));
        // The nested RecyclerView inside the row has its own adapter, which the asserts below
        // count.
        RecyclerView inner = row(recyclerView, 0).findViewById(R.id.recycler_view_horizontal);
        assertEquals(1, inner.getAdapter().getItemCount());
        assertEquals(120, inner.getLayoutParams().height);

        // Handing the item an empty list empties the inner adapter and sets its height to 0, so
        // the row collapses.
        list.itemsChanged(new ArrayList<>());
        assertEquals(0, inner.getAdapter().getItemCount());
        assertEquals(0, inner.getLayoutParams().height);

        // Bound to another list, the row no longer follows the first one.
        HorizontalListItem other = new HorizontalListItem(new HorizontalListData(120,
                new ArrayList<>(Collections.singletonList(new TitleItem("Other", null)))));
        ((HorizontalListHolder) recyclerView.findViewHolderForAdapterPosition(0)).setItem(other);
        // This change goes to the item the holder no longer shows, so the inner adapter keeps the
        // other list's single item instead of the two new ones.
        list.itemsChanged(new ArrayList<>(Arrays.asList(new TitleItem("A", null), new TitleItem("B", null))));
        assertEquals(1, inner.getAdapter().getItemCount());
    }

    @Test
    public void playlistRowsShowTheirUnitAndReportTapsAndLongPresses() {
        // Each listener call adds its kind and the unit's title, so the final list shows both what
        // fired and on which row.
        List<String> events = new ArrayList<>();
        BasePlaylistUnitItem.Listener listener = new BasePlaylistUnitItem.Listener() {
            @Override
            public void click(BasePlaylistUnitItem item) {
                events.add("click " + item.getData().getTitle());
            }

            @Override
            public void longClick(BasePlaylistUnitItem item) {
                events.add("long " + item.getData().getTitle());
            }
        };
        Station station = new Station();
        station.id = 1;
        station.title = "Record";
        // A new station shows the new_label view, checked on row 0.
        station.isNew = true;
        PodcastTrack track = new PodcastTrack();
        track.title = "Song";
        Podcast podcast = new Podcast();
        podcast.name = "Show";
        // The count of 3 is shown as the text "3" in row 2.
        podcast.newTracksCount = 3;
        PodcastTrack episode = new PodcastTrack();
        episode.title = "Episode";
        UniversalAdapter adapter = new UniversalAdapter(Arrays.asList(
                new StationItem(station, listener),
                new TrackItem(track, listener, item -> events.add("more " + item.getData().getTitle())),
                new PodcastItem(podcast, null),
                new PodcastTrackItem(episode, listener, item -> { }, true, false, item -> { }),
                new StationHorizontalListItem(station, listener),
                new TrackHorizontalListItem(track, listener)));
        adapter.setCanDrag();
        RecyclerView recyclerView = show(adapter);

        // Row 0 gets a tap and a long press, giving "click Record" and then "long Record".
        View stationRow = row(recyclerView, 0);
        assertEquals("Record", ((TextView) stationRow.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, stationRow.findViewById(R.id.new_label).getVisibility());
        stationRow.performClick();
        stationRow.performLongClick();
        View trackRow = row(recyclerView, 1);
        assertEquals("Song", ((TextView) trackRow.findViewById(R.id.title)).getText().toString());
        // The more button of the track row goes to the TrackItem's own more listener, not to the
        // shared listener.
        trackRow.findViewById(R.id.more).performClick();
        assertEquals("3", ((TextView) row(recyclerView, 2).findViewById(R.id.newTracksCountLabel)).getText().toString());
        assertEquals(View.VISIBLE, row(recyclerView, 3).findViewById(R.id.is_new).getVisibility());
        assertEquals("Record", ((TextView) row(recyclerView, 4).findViewById(R.id.title)).getText().toString());
        // The horizontal track row takes its tap on the click_view child, reported as "click
        // Song"; rows 2 to 4 are only read, never clicked, so they add nothing.
        row(recyclerView, 5).findViewById(R.id.click_view).performClick();
        assertEquals(Arrays.asList("click Record", "long Record", "more Song", "click Song"), events);
    }
}
