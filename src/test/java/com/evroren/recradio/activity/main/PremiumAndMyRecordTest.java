/*
 * Drives the main activity under Robolectric against the stub server to check the My Record tab in
 * three cases. A signed-in user without premium is sent to a payment page whose address carries
 * their device code. A premium user can open the subscription sheet and cancel the subscription at
 * the server. A signed-out user gets the records section without any profile request. Tests that
 * need a user sign in, or edit the stub's user JSON, before the activity is built, because the tab
 * reads the profile when it opens. tearDown destroys any built activity and logs out, so no
 * session carries into the next test.
 */
package com.evroren.recradio.activity.main;

import static com.evroren.recradio.Screens.logOut;
import static com.evroren.recradio.Screens.find;
import static com.evroren.recradio.Screens.findDialog;
import static com.evroren.recradio.Screens.idle;
import static com.evroren.recradio.Screens.settle;
import static com.evroren.recradio.Screens.shows;
import static com.evroren.recradio.Screens.signIn;
import static com.evroren.recradio.Screens.waitFor;
import static com.evroren.recradio.Screens.writeRecord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragment;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.util.manager.record.RecordsUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import stubs.server.StubServer;

/**
 * The My Record tab's header and sections, and premium: the payment page for a user without it,
 * the subscription of a premium user and its cancelling.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumAndMyRecordTest {

    /**
     * Stays null until startOnMyRecord runs, which is why tearDown checks it before destroying.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before every test, because signIn and the stub user edits need the server already
        // up.
        StubServer.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Walks the lifecycle back down in the reverse of the order that setup() brought it
            // up.
            controller.pause().stop().destroy();
        }
        // Runs even for tests that never signed in, so each test's sign-in starts from no session.
        logOut();
    }

    private BottomNavigationView startOnMyRecord() {
        // setup() creates, starts and resumes the activity before the tab is switched, and idle()
        // then lets the fragment change run before views are looked up.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.tabbar_my_record);
        idle();
        return navigation;
    }

    @Test
    public void aUserWithoutPremiumOpensThePaymentPageOfTheServer() throws Exception {
        // The nanoTime suffix gives each run a new e-mail, so the stub makes a fresh non-premium
        // user; the returned device code is what the payment address must end with.
        String deviceCode = signIn("premium" + System.nanoTime() + "@example.com");
        startOnMyRecord();
        View goToPremium = main.findViewById(R.id.my_record_go_to_premium);
        // The button shows only after the profile arrives, so the test waits rather than checking
        // at once.
        waitFor(goToPremium::isShown);
        assertFalse(main.findViewById(R.id.premium_layout_status).isShown());

        goToPremium.performClick();
        // The payment fragment is added after the click has been handled, so a lookup made
        // straight away could return null.
        waitFor(() -> find(main.getSupportFragmentManager(), CloudPaymentFragment.class) != null);
        WebView page = find(main.getSupportFragmentManager(), CloudPaymentFragment.class).requireView().findViewById(R.id.web_view);
        // Robolectric's WebView loads nothing, but its shadow records the last requested URL; this
        // must be the server base followed by the payment form path with the device code as the
        // device query value.
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(System.getProperty(StubServer.SERVER_PROPERTY) + "payment/form?device=" + deviceCode, url);
    }

    @Test
    public void aPremiumUserSeesTheSubscriptionAndCancelsItAtTheServer() {
        String deviceCode = signIn("premium" + System.nanoTime() + "@example.com");
        // userOf returns the stub's live JSON for this user, so these edits change what the server
        // answers and must come before the activity loads the profile.
        JsonObject user = StubServer.get().userOf(deviceCode);
        user.addProperty("is_premium", true);
        JsonObject info = new JsonObject();
        info.addProperty("period", "Month");
        // The cancel confirmation later expects this expiry rewritten as day.month.year, so the
        // two values must change together.
        info.addProperty("date_time", "2027-01-15 10:00:00");
        user.add("premium_info", info);
        BottomNavigationView navigation = startOnMyRecord();

        // The tab reloads the profile from the server.
        View status = main.findViewById(R.id.premium_layout_status);
        waitFor(status::isShown);
        // For a premium user the tab's title is expected to switch to the premium string;
        // contentEquals compares the menu's CharSequence title directly.
        waitFor(() -> main.getString(R.string.premium).contentEquals(navigation.getMenu().findItem(R.id.tabbar_my_record).getTitle()));
        status.performClick();
        idle();
        // The subscription sheet is a dialog fragment found by its tag; requireView would throw if
        // the view were not yet created, hence the idle() first.
        View sheet = findDialog(main.getSupportFragmentManager(), "SubscriptionInfoDialog").requireView();
        assertEquals("Month", ((TextView) sheet.findViewById(R.id.nameSubscriptionTv)).getText().toString());
        sheet.findViewById(R.id.cancelSubscription).performClick();
        idle();
        // The confirmation is a plain AlertDialog rather than a fragment, so it is taken from
        // ShadowDialog's latest dialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), main.getString(R.string.text_premium_request_sub_title, "15.01.2027")));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The premium button reappearing is the UI sign that the cancellation has finished.
        waitFor(() -> main.findViewById(R.id.my_record_go_to_premium).isShown());
        // Reading the stub's own JSON proves the cancel request reached the server, not only the
        // local state; the cached session user and the tab title are checked as well.
        assertFalse(user.get("is_premium").getAsBoolean());
        assertFalse(SessionService.INSTANCE.getSession().getUser().isPremium());
        assertFalse(status.isShown());
        assertEquals(main.getString(R.string.tabbar_my_record), navigation.getMenu().findItem(R.id.tabbar_my_record).getTitle().toString());
    }

    @Test
    public void signedOutTheTabAsksForNoProfileAndTheRecordsAppearOnceTheyHaveLoaded() throws Exception {
        writeRecord("Record - 15.12.26 - 11-00-00.mp3");
        // The title is taken from RecordsUtils rather than written out, so the expectation follows
        // however that code derives a title from the file name.
        String title = RecordsUtils.getRecords(RuntimeEnvironment.getApplication()).blockingGet().get(0).getTitle();
        // Granted before the activity starts, so that the tab is allowed to list the stored
        // records.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startOnMyRecord();
        // Signed out, the tab asks the server for no profile, so no error of it shows.
        settle();
        // A profile request without a session would put this status text on screen, so its absence
        // is checked across the whole window.
        assertFalse(shows(main.getWindow().getDecorView(), "HTTP 401 Unauthorized"));
        RecyclerView sections = main.findViewById(R.id.content).findViewById(R.id.recycler_view);

        waitFor(() -> shows(sections, main.getString(R.string.records)));
        assertTrue(main.findViewById(R.id.loginModalLayout).isShown());
        // The section list is rebuilt as each row loads; its end holds the records row.
        waitFor(() -> {
            // Only laid-out rows can be searched by shows(), so each poll scrolls to the current
            // last item; the index is re-read every time because the list grows as its rows load.
            sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
            return shows(sections, title);
        });
    }
}
