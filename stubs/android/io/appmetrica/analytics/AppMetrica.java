/*
 * Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics.AppMetrica). Nothing is sent
 * anywhere: once activated, each reported event goes to the log.
 */
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class AppMetrica {
    private static final String TAG = "AppMetrica";
    private static AppMetricaConfig config;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName) {
        reportEvent(eventName, (String) null);
    }

    public static void reportEvent(String eventName, String jsonValue) {
        if (config != null) {
            Log.i(TAG, jsonValue == null ? eventName : eventName + " " + jsonValue);
        }
    }
}
