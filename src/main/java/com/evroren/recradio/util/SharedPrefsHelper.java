package com.evroren.recradio.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.internet.NetworkResult;

/**
 * App-wide flags and ids kept in the default preferences file of the app.
 */
public class SharedPrefsHelper {

    private static final String PREFS_NAME = "shared_prefs";

    private static final String DEVICE_CODE = "device_code";
    private static final String AUTH_EMAIL = "auth_email";
    private static final String LOGGED = "logged";
    private static final String MIGRATED = "migrated";
    private static final String FB_AVAILABLE = "fb_available";
    private static final String STATE_INTERNET = "state_internet";

    private static SharedPreferences getPreferences() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    public static String getDeviceCode() {
        return getPreferences().getString(DEVICE_CODE, null);
    }

    public static void setDeviceCode(@Nullable String deviceCode) {
        getPreferences().edit().putString(DEVICE_CODE, deviceCode).apply();
    }

    @Nullable
    public static String getAuthEmail() {
        return getPreferences().getString(AUTH_EMAIL, null);
    }

    public static void setAuthEmail(@Nullable String email) {
        getPreferences().edit().putString(AUTH_EMAIL, email).apply();
    }

    public static boolean isLogged() {
        return getPreferences().getBoolean(LOGGED, false);
    }

    public static void setLogged(boolean logged) {
        getPreferences().edit().putBoolean(LOGGED, logged).apply();
    }

    /**
     * True once the stations of the old app have been put in the old order.
     */
    public static boolean getMigrated() {
        return getPreferences().getBoolean(MIGRATED, false);
    }

    public static void setMigrated(boolean migrated) {
        getPreferences().edit().putBoolean(MIGRATED, migrated).apply();
    }

    public static boolean isFBAvailable() {
        return getPreferences().getBoolean(FB_AVAILABLE, false);
    }

    public static void setFBAvailable(boolean available) {
        getPreferences().edit().putBoolean(FB_AVAILABLE, available).apply();
    }

    /**
     * The last network state reported; CONNECTED until the first report.
     */
    public static NetworkResult getStateInternet() {
        return NetworkResult.valueOf(getPreferences().getString(STATE_INTERNET, NetworkResult.CONNECTED.name()));
    }

    public static void setStateInternet(NetworkResult result) {
        getPreferences().edit().putString(STATE_INTERNET, result.name()).apply();
    }
}
