/*
 * Stand-in for the OneSignal push SDK 4.x facade, under the obfuscated name the app calls
 * (com.onesignal.y). There is no push service here: initialisation gives the device a player id
 * of its own (kept in the app's preferences, as the SDK keeps the one its server hands out) and
 * tells the subscription observers about it; no notification is ever received.
 *
 * Members: A = initWithContext, Q = setAppId, j0/i0 = log and visual log level, l = the
 * notification-opened handler, m (field) = whether the user's privacy consent is required,
 * f() = provideUserConsent(true), m() = getDeviceState, b = addSubscriptionObserver.
 */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class y {
    public static int j0;
    public static int i0;
    public static OSNotificationOpenedHandler l;
    public static boolean m;

    private static final String PREFS = "OneSignal";
    private static final String PLAYER_ID = "player_id";

    private static Context context;
    private static String appId;
    private static boolean consentGiven;
    private static final List<OSSubscriptionObserver> observers = new ArrayList<>();

    public static void A(Context context) {
        y.context = context.getApplicationContext();
    }

    public static void Q(String appId) {
        y.appId = appId;
        register();
    }

    public static void f() {
        consentGiven = true;
        register();
    }

    public static OSDeviceState m() {
        String playerId = prefs() == null ? null : prefs().getString(PLAYER_ID, null);
        return playerId == null ? null : new OSDeviceState(playerId);
    }

    public static void b(OSSubscriptionObserver observer) {
        observers.add(observer);
    }

    private static SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Registration needs a context and an app id, and the user's consent when it is required.
     */
    private static void register() {
        if (context == null || appId == null || (m && !consentGiven) || m() != null) return;
        OSSubscriptionState from = new OSSubscriptionState(null, false);
        String playerId = UUID.randomUUID().toString();
        prefs().edit().putString(PLAYER_ID, playerId).apply();
        OSSubscriptionStateChanges changes =
                new OSSubscriptionStateChanges(from, new OSSubscriptionState(playerId, true));
        for (OSSubscriptionObserver observer : observers) {
            observer.onOSSubscriptionChanged(changes);
        }
    }
}
