/*
 * Stores SDK settings in the app's default SharedPreferences and writes each change synchronously
 * with commit(). The URL and colour scheme are kept per SDK instance under keys prefixed by the
 * instance identifier. The last-location string uses one fixed key that all instances share.
 */
package ru.telvetro.sdk.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.telvetro.sdk.DigitalBoxSdk;

public class Settings {

    private final static String OWNER_URL_PREF = "owner_url_pref";
    private final static String COLOR_SCHEME_PREF = "color_scheme_pref";
    private final static String LAST_LOCATION_PREF = "last.location";

    /**
     * Joins the instance identifier and the key with a dot. For example, "main" and OWNER_URL_PREF
     * give "main.owner_url_pref", so two instances never overwrite each other's value. A null
     * identifier makes the StringBuilder constructor throw.
     */
    public static String getKey(String instanceIdent, String key) {
        return new StringBuilder(instanceIdent)
                .append(".")
                .append(key)
                .toString();
    }

    public static void saveDigitalBoxUrl(Context context, String instanceIdent, String url) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putString(getKey(instanceIdent, OWNER_URL_PREF), url);

        editor.commit();
    }

    public static String getDigitalBoxUrl(Context context, String instanceIdent){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Returns null when no URL was ever saved for this instance.
        return prefs.getString(getKey(instanceIdent, OWNER_URL_PREF), null);
    }

    public static void saveColorScheme(Context context, String instanceIdent, DigitalBoxSdk.BannerColorScheme scheme){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        // Only the enum ordinal is stored, so reordering the enum constants changes how saved
        // values are read back.
        editor.putInt(getKey(instanceIdent, COLOR_SCHEME_PREF), scheme.ordinal());

        editor.commit();
    }

    public static DigitalBoxSdk.BannerColorScheme getColorScheme(Context context, String instanceIdent){
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        // A missing key falls back to DARK's ordinal, so a fresh install reads as DARK.
        int order = defaultPrefs.getInt(getKey(instanceIdent, COLOR_SCHEME_PREF), DigitalBoxSdk.BannerColorScheme.DARK.ordinal());

        // Only DARK's ordinal maps to DARK; every other stored number maps to LIGHT.
        return order == DigitalBoxSdk.BannerColorScheme.DARK.ordinal()
                ? DigitalBoxSdk.BannerColorScheme.DARK
                : DigitalBoxSdk.BannerColorScheme.LIGHT;
    }

    public static String getLastLocationInfo(Context context){
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        // This key has no instance prefix, and an absent value comes back as an empty string,
        // which the parser turns into no location.
        return defaultPrefs.getString(LAST_LOCATION_PREF, "");
    }

    public static void saveLastLocationInfo(Context context, String locationInfo){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putString(LAST_LOCATION_PREF, locationInfo);

        editor.commit();
    }
}
