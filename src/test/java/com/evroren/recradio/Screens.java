package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.evroren.recradio.App;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.service.MediaService;
import com.evroren.recradio.util.AuthHelper;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.manager.record.RecordsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** What the screen tests share: running the main looper, waiting, and finding views and fragments. */
public final class Screens {

    private static boolean playHelperMade;

    private Screens() {
    }

    /**
     * Robolectric makes a new App for every test in one class loader, where PlayHelper, made once
     * per class loader, still listens to the first App's playlist manager: this joins it to this
     * test's. Each test of a class that plays calls it before it plays.
     */
    public static void bindPlayHelper() throws ReflectiveOperationException {
        if (playHelperMade) {
            Method init = PlayHelper.class.getDeclaredMethod("init");
            init.setAccessible(true);
            init.invoke(PlayHelper.getInstance());
        }
        playHelperMade = true;
    }

    /**
     * Does what the system does with the start request of the playlist manager: the first request
     * starts the media service, which is returned; with one running, the running one is.
     */
    public static ServiceController<MediaService> startService(ServiceController<MediaService> running) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null
                || App.playlistManager.getPlaylistHandler() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent != null && running == null) {
            return Robolectric.buildService(MediaService.class, intent).create().startCommand(0, 1);
        }
        return running;
    }

    /**
     * Signs in at the server by the mailed code; the app's session starts as the code screen starts
     * it. Returns the device code.
     */
    public static String signIn(String email) {
        // The app asks for its device code at start.
        waitFor(() -> SharedPrefsHelper.getDeviceCode() != null);
        RetrofitAuthDataSource auth = RetrofitAuthDataSource.getInstance();
        auth.authMail(email).blockingGet();
        AuthResponse signedIn = auth.authMailCode(email, StubServer.get().lastMailCode(email)).blockingGet();
        assertEquals("", AuthHelper.authResponse(AuthTypeEnum.EMAIL, signedIn));
        return signedIn.getResult().getDeviceCode();
    }

    /** Writes a recording of 1 KB under the name into the records folder, where the app lists it. */
    public static File writeRecord(String name) throws IOException {
        File file = new File(RecordsUtils.getRecordsDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs out when signed in. The session's live data and the models' favourite marks outlive each
     * test's looper, whose queue ends with the test: the log-out and its clearing of the favourites
     * in the background reach them now, before the next test.
     */
    public static void logOut() {
        if (SessionService.INSTANCE.isAuthorized()) {
            SessionService.INSTANCE.logOut();
        }
        SupportSQLiteDatabase database = RadioRoomDatabase.getDatabase(App.getContext()).getOpenHelper().getReadableDatabase();
        waitFor(() -> {
            try (Cursor favorites = database.query("SELECT id FROM favoriteStation UNION ALL SELECT id FROM favoriteTrack"
                    + " UNION ALL SELECT id FROM favoritePodcast UNION ALL SELECT id FROM favoritePodcastTrack")) {
                return favorites.getCount() == 0;
            }
        });
        for (int i = 0; i < 5; i++) {
            sleep(50);
            idle();
        }
    }

    /** Lets the requests to the local server and the database answer. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            sleep(100);
            idle();
        }
    }

    /** Runs the main looper, its clock going with real time, until the condition holds, for at most 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown text view that shows the text, or null. */
    public static TextView find(View v, String text) {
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

    public static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /** Waits until the text is shown and returns its view; a failure names the texts shown instead. */
    public static TextView waitForText(View v, String text) {
        try {
            waitFor(() -> shows(v, text));
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(v, shown);
            throw new AssertionError("\"" + text + "\" not shown; shown:" + shown, e);
        }
        return find(v, text);
    }

    private static void texts(View v, StringBuilder shown) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            shown.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), shown);
            }
        }
    }

    public static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown fragment of the type in the manager or any of its children, or null. */
    public static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
            F found = find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static DialogFragment findDialog(FragmentManager manager, String tag) {
        Fragment found = manager.findFragmentByTag(tag);
        if (found != null) {
            return (DialogFragment) found;
        }
        for (Fragment fragment : manager.getFragments()) {
            DialogFragment inner = findDialog(fragment.getChildFragmentManager(), tag);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the row or title that holds the view. */
    public static void click(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
