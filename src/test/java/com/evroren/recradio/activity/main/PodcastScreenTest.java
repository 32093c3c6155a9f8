package com.evroren.recradio.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        click(find(content, "Record Club"));
        settle();
        assertNotNull(find(content, "Episode 2"));

        click(find(content, "Episode 1"));
        settle();
        assertEquals(101, ((PodcastTrack) PlayHelper.getInstance().getCurrentItem()).id);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaService.class.getName(), service.getComponent().getClassName());
    }

    /** Lets the requests to the local server and the database answer. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or card that holds the text. */
    private static void click(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
