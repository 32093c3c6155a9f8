/*
 * Checks AdController against the stub server. initialize fetches the ad settings, passes the
 * first full-screen value and the app-open flag to the AdInterface callback, and writes intervals
 * and switches into Preferences. isNeedToPlayPreroll then reads those values, together with the
 * last ad time that AdTimer updates and the premium flag of the current session. The session is
 * state shared through SessionService, so it is cleared after each test.
 */
package com.evroren.recradio.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.util.AdInterface;
import com.evroren.recradio.util.Preferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The ad settings job: AdController loads the server's ad settings, stores them (seconds become
 * milliseconds) and hands the full-screen values to the app; the preroll rule then follows them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void signOut() {
        // Clearing the session keeps a premium user left by one test from turning off prerolls in
        // the next.
        SessionService.INSTANCE.setSessionWithoutNotify(null);
    }

    @Test
    public void initializeStoresTheServersAdSettings() throws Exception {
        // One-element arrays let the anonymous callback store values the test can read; -1 marks a
        // callback that has not come yet, and the wait loop below stops once the value is 0 or
        // more.
        long[] firstFullScreenAd = {-1};
        boolean[] showAppOpenAd = {true};
        AdController.getInstance().initialize(new AdInterface() {
            @Override
            public void adsRemoteDataLoaded(long firstFullScreen, boolean showAppOpen) {
                firstFullScreenAd[0] = firstFullScreen;
                showAppOpenAd[0] = showAppOpen;
            }
        });
        // The callback arrives after network work and main-looper posts, so the loop sleeps 20 ms
        // and drains the main looper up to 250 times, about five seconds, before the checks run.
        for (int i = 0; i < 250 && firstFullScreenAd[0] < 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(300, firstFullScreenAd[0]);
        assertFalse(showAppOpenAd[0]);
        // All four intervals are in milliseconds: 600_000 is 600 seconds, 1_200_000 is 1200,
        // 900_000 is 900 (the preroll interval) and 300_000 is 300, the same number the callback
        // received as the first full-screen value.
        assertEquals(600_000L, Preferences.Companion.getFirstMidrollInterval(context));
        assertEquals(1_200_000L, Preferences.Companion.getOtherMidrollInterval(context));
        assertEquals(900_000L, Preferences.Companion.getPrerollInterval(context));
        assertEquals(300_000L, Preferences.Companion.getFirstLaunchAdInterval(context));
        assertTrue(Preferences.Companion.getShowAds(context));
        assertFalse(Preferences.Companion.getShowDtfm(context));
        assertTrue(Preferences.Companion.getShowPreroll(context));
        assertFalse(Preferences.Companion.getShowMidroll(context));

        // A preroll is due while none was played within the 15-minute interval, and not right
        // after one.
        Preferences.Companion.setLastAdTime(context, 0);
        assertTrue(AdController.getInstance().isNeedToPlayPreroll());
        // updateLastAdTime records the current time as the last ad, which puts the gap below
        // 900_000 ms.
        AdTimer.getInstance().updateLastAdTime();
        assertFalse(AdController.getInstance().isNeedToPlayPreroll());
    }

    @Test
    public void premiumUserGetsNoPreroll() {
        Context context = RuntimeEnvironment.getApplication();
        // The preroll switch is set here instead of relying on the other test, so this test does
        // not depend on test order; with the last ad time at 0, a preroll is due while no one is
        // signed in.
        Preferences.Companion.setShowPreroll(context, true);
        Preferences.Companion.setLastAdTime(context, 0);
        assertTrue(AdController.getInstance().isNeedToPlayPreroll());

        User user = new User();
        user.setPremium(true);
        // The same preferences with a premium user in the session give false, so premium status
        // wins over the interval rule.
        SessionService.INSTANCE.setSessionWithoutNotify(new Session(AuthTypeEnum.EMAIL, "code", user));
        assertFalse(AdController.getInstance().isNeedToPlayPreroll());
    }
}
