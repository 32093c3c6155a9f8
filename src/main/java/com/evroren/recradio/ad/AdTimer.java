package com.evroren.recradio.ad;

import android.content.Context;

import com.evroren.recradio.App;
import com.evroren.recradio.util.Preferences;

/**
 * Keeps the time of the last ad in the preferences and tells whether a preroll is due: prerolls
 * must be on and the preroll interval must have passed since the last ad.
 */
public class AdTimer {

    private static final AdTimer INSTANCE = new AdTimer();

    public static AdTimer getInstance() {
        return INSTANCE;
    }

    public void updateLastAdTime() {
        Preferences.Companion.setLastAdTime(App.getContext(), System.currentTimeMillis());
    }

    public boolean isNeedToShowPreroll() {
        Context context = App.getContext();
        return Preferences.Companion.getShowPreroll(context)
                && System.currentTimeMillis() - Preferences.Companion.getLastAdTime(context)
                >= Preferences.Companion.getPrerollInterval(context);
    }
}
