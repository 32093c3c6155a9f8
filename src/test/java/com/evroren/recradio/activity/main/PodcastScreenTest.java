/*
 * Opens the "Record Club" podcast from the podcasts tab of a new MainActivity and waits for the
 * stub server's episodes. It then taps "Episode 1" and checks that the play helper takes that
 * episode as its current item and that MediaService is asked to start.
 */
package com.evroren.recradio.activity.main;

import static org.junit.Assert.assertEquals;
import static com.evroren.recradio.Screens.click;
import static com.evroren.recradio.Screens.settle;
import static com.evroren.recradio.Screens.waitFor;
import static com.evroren.recradio.Screens.waitForText;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evroren.recradio.R;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.service.MediaService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * A podcast opened on the podcasts tab shows the episodes of the server, and a tap plays one.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastScreenTest {

    @Test
    public void aPodcastOfTheTabShowsItsEpisodesAndATapPlaysOne() throws Exception {
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tabbar_music);
        settle();
        View content = main.findViewById(R.id.content);
        click(waitForText(content, "Record Club"));
        // Waiting for "Episode 2" makes sure the episode list has loaded beyond its first row.
        waitForText(content, "Episode 2");

        click(waitForText(content, "Episode 1"));
        waitFor(() -> PlayHelper.getInstance().getCurrentItem() != null);
        // The current item must be a PodcastTrack whose id, 101, is the one the server gives
        // "Episode 1".
        assertEquals(101, ((PodcastTrack) PlayHelper.getInstance().getCurrentItem()).id);
        // The intent is read without waiting, so the service start is expected to be recorded by
        // the time the current item is set.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaService.class.getName(), service.getComponent().getClassName());
    }
}
