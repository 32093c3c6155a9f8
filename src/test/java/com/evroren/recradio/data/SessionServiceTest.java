/*
 * Drives the shared SessionService singleton through one login and one logout. Each step is
 * checked from several sides: the static isAuthorized flag, SessionRepository, the raw JSON kept
 * in the "session" preferences file, and the codes held by SharedPrefsHelper. A listener records
 * each logIn and logOut callback in order, so the test also proves that each action notifies its
 * listeners exactly once.
 */
package com.evroren.recradio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionRepository;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in stores the session on the device; logging out clears it and the saved codes. */
@RunWith(RobolectricTestRunner.class)
public class SessionServiceTest {

    @Test
    public void loginIsStoredAndLogOutClearsSessionAndCodes() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        SessionService.INSTANCE.addListener(new SessionService.SessionLogInListener() {
            @Override
            public void logIn() {
                events.add("in");
            }

            @Override
            public void logOut() {
                events.add("out");
            }
        });
        // Gson builds a user with only an id and an email set.
        User user = new Gson().fromJson("{\"id\": \"7\", \"email\": \"a@b.c\"}", User.class);
        // The device code and auth email are stored before login so that logOut can be shown to
        // remove them.
        SharedPrefsHelper.setDeviceCode("device");
        SharedPrefsHelper.setAuthEmail("a@b.c");

        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, null, user);

        assertTrue(SessionService.isAuthorized());
        assertTrue(SessionRepository.getInstance().isAuthorized());
        // Reads the stored session directly from the preferences file, bypassing the service, to
        // prove it was really written to the device.
        String stored = context.getSharedPreferences("session", Context.MODE_PRIVATE).getString("session", null);
        Session restored = new Gson().fromJson(stored, Session.class);
        assertEquals(AuthTypeEnum.EMAIL, restored.getAuthType());
        // The stored session's device code is the empty string even though "device" was saved
        // beforehand, so the session does not take it from SharedPrefsHelper.
        assertEquals("", restored.getDeviceCode());
        assertEquals("a@b.c", restored.getUser().getEmail());

        SessionService.INSTANCE.logOut();

        assertFalse(SessionService.isAuthorized());
        assertNull(SessionRepository.getSession());
        // After logout the preference key is gone, so the lookup falls back to its null default.
        assertNull(context.getSharedPreferences("session", Context.MODE_PRIVATE).getString("session", null));
        assertNull(SharedPrefsHelper.getDeviceCode());
        assertNull(SharedPrefsHelper.getAuthEmail());
        // Exactly one "in" followed by one "out" is expected; an extra or repeated callback would
        // break the equality.
        assertEquals(List.of("in", "out"), events);
    }
}
