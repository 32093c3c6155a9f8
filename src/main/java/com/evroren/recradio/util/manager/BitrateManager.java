package com.evroren.recradio.util.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.evroren.recradio.App;

import java.util.HashSet;
import java.util.Set;

/**
 * The chosen stream quality: 0 low, 1 medium (the default), 2 high. Listeners hear every change.
 */
public class BitrateManager {
    private static final String PREFS = "bitrate_manager";
    private static final String KEY_BITRATE = "bitrate";
    private static BitrateManager instance;

    private final Set<Listener> listeners = new HashSet<>();

    public static synchronized BitrateManager getInstance() {
        if (instance == null) instance = new BitrateManager();
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public int getBitrate() {
        return prefs().getInt(KEY_BITRATE, 1);
    }

    public void setBitrate(int bitrate) {
        if (bitrate == getBitrate()) return;
        prefs().edit().putInt(KEY_BITRATE, bitrate).apply();
        for (Listener listener : new HashSet<>(listeners)) {
            listener.onBitrateChanged(bitrate);
        }
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public interface Listener {
        void onBitrateChanged(int bitrate);
    }
}
