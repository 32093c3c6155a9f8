/*
 * Tests the profile screen opened from the My Record tab's settings button, against the stub
 * server with the play helper bound. It covers saving an edited name, logging out, a quality
 * change that restarts the playing stream, sign-in through the VKID library, and the move of old
 * local favourites to the server on sign-in. setUp starts the server, binds the play helper and
 * picks a unique e-mail; most tests then sign in, call startMain and then openProfile, in that
 * order. tearDown stops playback, destroys the activity and any media service that was built, and
 * logs out.
 */
package com.evroren.recradio.activity.main;

import static com.evroren.recradio.Screens.logOut;
import static com.evroren.recradio.Screens.bindPlayHelper;
import static com.evroren.recradio.Screens.find;
import static com.evroren.recradio.Screens.settle;
import static com.evroren.recradio.Screens.signIn;
import static com.evroren.recradio.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.old.MigrateToNewFavoritesHelper;
import com.evroren.recradio.data.old.OldDBHelper;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.FavoritesApi;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.service.MediaService;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.manager.MetadataManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vk.id.AccessToken;
import com.vk.id.VKID;
import com.vk.id.VKIDUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.server.StubServer;

/**
 * The profile opened from the My Record settings button (J17), the stream restart on a quality
 * change (J03), the VK sign-in (J16) and the old-favourites move on log-in (J33).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {

    private Context context;
    private String email;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set only by the quality test, which builds the service from the start intent that playback
     * sent; tearDown skips it while it is null.
     */
    private ServiceController<MediaService> service;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        bindPlayHelper();
        context = RuntimeEnvironment.getApplication();
        // A unique address per test makes each sign-in create a new stub user, and openProfile
        // waits for exactly this value to appear in the form.
        email = "profile" + System.nanoTime() + "@example.com";
    }

    @After
    public void tearDown() {
        // PlayHelper is a shared singleton, so a station left playing would carry into the next
        // test.
        PlayHelper.getInstance().stop();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
        logOut();
    }

    private void startMain() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tabbar_my_record);
        // settle() lets the tab switch and its profile load finish before any views are looked up.
        settle();
    }

    /** Taps the settings button of the My Record tab. */
    private View openProfile() {
        View settings = main.findViewById(R.id.settingsBtn);
        // The settings button shows only once the tab has loaded, so the test waits before tapping
        // it.
        waitFor(settings::isShown);
        settings.performClick();
        waitFor(() -> find(main.getSupportFragmentManager(), EditProfileFragment.class) != null);
        View profile = find(main.getSupportFragmentManager(), EditProfileFragment.class).requireView();
        // The form fills in from the profile asynchronously; waiting for this test's e-mail
        // ensures the fields hold the server's user before a test edits them.
        waitFor(() -> email.contentEquals(((EditText) profile.findViewById(R.id.email)).getText()));
        return profile;
    }

    @Test
    public void anEditedNameIsSavedToTheServer() throws Exception {
        signIn(email);
        startMain();
        View profile = openProfile();
        // The edit button enables the fields, and save sends them; afterwards the name field is
        // expected to be disabled again.
        profile.findViewById(R.id.edit).performClick();
        ((EditText) profile.findViewById(R.id.name)).setText("Dana");
        profile.findViewById(R.id.save).performClick();

        waitFor(() -> "Dana".equals(SessionService.INSTANCE.getSession().getUser().getFirstname()));
        // A fresh profile request to the stub confirms that the name was stored at the server and
        // not only in the session, which is updated once the reply comes back.
        assertEquals("Dana", RetrofitAuthDataSource.getInstance().profile().blockingGet().getUser().getFirstname());
        assertFalse(profile.findViewById(R.id.name).isEnabled());
    }

    /**
     * Titles of a stream that is no longer the station's address are ignored, so the current
     * track is heard again only when the stream of the new quality plays.
     */
    @Test
    public void aQualityChangeRestartsThePlayingStreamAtItsAddress() throws Exception {
        signIn(email);
        startMain();
        String server = System.getProperty(StubServer.SERVER_PROPERTY);
        Station station = new Station();
        station.id = 1;
        station.title = "Record";
        // The two qualities point at different files, so a restart at the other quality loads a
        // different address.
        station.stream64 = server + "audio/rr-64.wav";
        station.stream128 = server + "audio/rr.wav";
        PlayHelper.getInstance().play(station, Collections.singletonList(station));
        // Robolectric records the start of the service but does not run it, so the test builds
        // MediaService from that intent and delivers it with flags 0 and start id 1.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        service = Robolectric.buildService(MediaService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // A current track shows that the first stream is playing and sending titles.
        waitFor(() -> MetadataManager.getCurrentTrack() != null);
        View profile = openProfile();
        // High is for premium users, and the server's user is not one.
        profile.findViewById(R.id.quality_high).performClick();
        // The user is not premium, so the high option is expected to stay unselected after the
        // tap.
        assertFalse(profile.findViewById(R.id.quality_high).isSelected());
        AtomicBoolean heard = new AtomicBoolean();
        // The listener is added only after the first track has arrived, so only a title from the
        // restarted stream can set the flag.
        MetadataManager.Listener listener = track -> heard.set(true);
        MetadataManager.addListener(listener);
        try {
            View low = profile.findViewById(R.id.quality_low);
            low.performClick();
            assertTrue(low.isSelected());
            waitFor(heard::get);
        } finally {
            // Removed in finally so that a failed wait leaves no listener on the static manager
            // for later tests.
            MetadataManager.removeListener(listener);
        }
    }

    @Test
    public void logOutFromTheProfileEndsTheSession() throws Exception {
        signIn(email);
        startMain();
        View profile = openProfile();
        profile.findViewById(R.id.log_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> !SessionService.isAuthorized());
        waitFor(() -> profile.findViewById(R.id.login_register).isShown());
        // Besides the session and the form switching to the log-in view, the stored auth e-mail
        // must be gone.
        assertNull(SharedPrefsHelper.getAuthEmail());
    }

    @Test
    public void vkSignInLogsTheUserIn() throws Exception {
        startMain();
        // setNextSignIn sets the token and user that the next VKID sign-in returns; the nanoTime
        // suffix keeps the token unique, and the test's e-mail lets the result be matched to the
        // session.
        VKID.getInstance().setNextSignIn(new AccessToken("vk" + System.nanoTime(), new VKIDUser(email)));
        main.findViewById(R.id.regVkBtn).performClick();

        waitFor(() -> SessionService.isAuthorized());
        // The session must record VK as its auth type, and the user must carry the same e-mail and
        // be marked as connected to VK.
        assertEquals(AuthTypeEnum.VK, SessionService.INSTANCE.getSession().getAuthType());
        User user = SessionService.INSTANCE.getSession().getUser();
        assertEquals(email, user.getEmail());
        assertTrue(user.isConnectedToVk());
    }

    @Test
    public void oldFavouritesMoveToTheServerOnLogIn() {
        ContentValues favorite = new ContentValues();
        favorite.put("song", "Night Signal");
        favorite.put("title", "Lumen Drive");
        // The content type marks the row as a track, which is the kind of favourite that is
        // checked on the server afterwards.
        favorite.put("content_type", OldDBHelper.CONTENT_TYPE_TRACK);
        OldDBHelper old = new OldDBHelper(context);
        old.getWritableDatabase().insert("favorites", null, favorite);
        old.close();

        // No activity is started: signing in is expected to trigger the move on its own.
        signIn(email);

        // Both must hold, so a cleared local table with nothing yet on the server is not taken as
        // done.
        waitFor(() -> !MigrateToNewFavoritesHelper.hasOldFavorites(context) && !movedTracks().isEmpty());
        assertEquals(1L, movedTracks().get(0).getId());
    }

    /** The favourite tracks that the server holds for the user. */
    private static List<FavoriteTrack> movedTracks() {
        // Calls sync with a null argument and treats the tracks to add in the reply as the tracks
        // the server holds for the user.
        return ApiClient.getService(FavoritesApi.class).sync(null).blockingGet().getResult().getTracks().getAdd();
    }
}
