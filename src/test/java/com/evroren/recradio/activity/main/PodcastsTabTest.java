/*
 * Tests the podcasts tab: the followed-only filter with its log-in prompt, a reordered list kept
 * on the next load, and the counts on the tab's "All" and "Subscriptions" tabs. openTab starts the
 * stub server and a MainActivity, switches to the tab, and waits for "Rock Talk" before returning
 * the page fragment. follow climbs from a podcast's title to its card and taps the card's follow
 * button. names and tabs turn the adapter's items and the tab labels into plain lists to compare
 * with the expected values. tearDown destroys the latest controller and logs out.
 */
package com.evroren.recradio.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evroren.recradio.Screens.logOut;
import static com.evroren.recradio.Screens.click;
import static com.evroren.recradio.Screens.find;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.shows;
import static com.evroren.recradio.Screens.waitFor;
import static com.evroren.recradio.Screens.waitForText;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastsFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;
import unnamed.BaseItem;

/**
 * The podcasts tab: the grid of the server's podcasts with its subscriptions filter, the order set
 * by dragging, and the counts of new podcasts and new tracks on its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastsTabTest {

    /**
     * Replaced by each openTab, so it holds the activity built last.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        logOut();
    }

    /** Opens the podcasts tab and waits for the server's podcasts on its first page. */
    private PodcastsPageFragment openTab() {
        StubServer.start();
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tabbar_music);
        waitForText(content(), "Rock Talk");
        // The page fragment is taken from the activity's fragment manager, so its buttons, adapter
        // and presenter can be used directly.
        return find(main.getSupportFragmentManager(), PodcastsPageFragment.class);
    }

    private View content() {
        return main.findViewById(R.id.content);
    }

    private static List<String> names(List<BaseItem> items) {
        List<String> names = new ArrayList<>();
        for (BaseItem item : items) {
            // An item that is not a PodcastItem becomes null, so any other kind of row makes the
            // list differ from the expected names.
            names.add(item instanceof PodcastItem ? ((PodcastItem) item).getData().getName() : null);
        }
        return names;
    }

    private List<String> tabs() {
        TabLayout tabLayout = find(find(main.getSupportFragmentManager(), PodcastsFragment.class).requireView(), TabLayout.class);
        // Only the first two tabs are read. Each label is its name, optionally followed by a space
        // and a count, for example "All 1".
        return List.of(tabLayout.getTabAt(0).getText().toString(), tabLayout.getTabAt(1).getText().toString());
    }

    /** Taps the follow button on the card of the podcast. */
    private void follow(String name) {
        View card = waitForText(content(), name);
        // Climbs from the title's TextView to the nearest ancestor holding R.id.follow, which is
        // the card.
        while (card.findViewById(R.id.follow) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.follow).performClick();
    }

    @Test
    public void theFilterAsksForALoginThenShowsOnlyTheFollowedPodcasts() {
        PodcastsPageFragment page = openTab();
        // Without a session, the filter shows a prompt whose action starts the log-in.
        page.favoritesButton.performClick();
        click(waitForText(content(), main.getString(R.string.authorise_action)));
        Intent login = shadowOf(main).getNextStartedActivity();
        // The log-in is opened through the "link" extra with a myrecord deep link.
        assertTrue(login.getStringExtra("link").contains("myrecord"));

        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, null, new User());
        // With the filter still on, saving a session makes the page show the no-favourites
        // message.
        waitForText(content(), main.getString(R.string.no_favorite_podcasts));
        // The filter is turned off to reach the card, then on again to check that only the
        // followed podcast shows.
        page.favoritesButton.performClick();
        follow("Rock Talk");
        page.favoritesButton.performClick();
        waitFor(() -> shows(content(), "Rock Talk") && !shows(content(), "Record Club"));

        // A third press turns the filter off, and the unfollowed podcast is listed again.
        page.favoritesButton.performClick();
        waitForText(content(), "Record Club");
    }

    @Test
    public void aDraggedOrderIsKeptOnTheNextLoad() {
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, null, new User());
        PodcastsPageFragment page = openTab();
        // The log-out of the test before clears the followed podcasts in the background.
        waitFor(() -> page.getUniversalAdapter().getList().stream().noneMatch(item -> ((PodcastItem) item).getData().isFavorite()));
        follow("Record Club");
        follow("Rock Talk");
        page.favoritesButton.performClick();
        // With the filter on, both followed podcasts are expected in this order before any move.
        waitFor(() -> names(page.getUniversalAdapter().getList()).equals(List.of("Record Club", "Rock Talk")));
        page.changeOrderBtn.performClick();
        // onItemMove(1, 0) moves "Rock Talk" from the second place to the first, as a drag would.
        page.getUniversalAdapter().onItemMove(1, 0);
        page.doneButton.performClick();
        // The presenter's list follows the stored order.
        waitFor(() -> names(page.getPresenter().getList()).equals(List.of("Rock Talk", "Record Club")));
        // This first activity is destroyed here, because openTab replaces controller and tearDown
        // destroys only the latest one.
        controller.pause().stop().destroy();

        // Both the whole list and the followed ones keep it.
        PodcastsPageFragment next = openTab();
        waitFor(() -> names(next.getUniversalAdapter().getList()).equals(List.of("Rock Talk", "Record Club")));
        next.favoritesButton.performClick();
        idle();
        waitFor(() -> names(next.getUniversalAdapter().getList()).equals(List.of("Rock Talk", "Record Club")));
    }

    @Test
    public void theTabsCountNewPodcastsAndNewTracksOfFollowedOnesUntilOpened() {
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, null, new User());
        openTab();
        String all = main.getString(R.string.all);
        String subscriptions = main.getString(R.string.subscriptions);
        // At first "All" counts one new podcast and "Subscriptions" has no count.
        waitFor(() -> tabs().equals(List.of(all + " 1", subscriptions)));
        follow("Record Club");
        // Following "Record Club" adds a count of 2 on "Subscriptions", its new tracks.
        waitFor(() -> tabs().equals(List.of(all + " 1", subscriptions + " 2")));
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.tabbar_radio);
        idle();
        // Leaving the tab and coming back must keep the counts.
        navigation.setSelectedItemId(R.id.tabbar_music);
        idle();
        waitFor(() -> tabs().equals(List.of(all + " 1", subscriptions + " 2")));

        click(find(content(), "Record Club"));
        waitForText(content(), "Episode 1");
        // Once the podcast has been opened and left, both counts are expected to disappear.
        main.onBackPressed();
        idle();
        waitFor(() -> tabs().equals(List.of(all, subscriptions)));
    }
}
