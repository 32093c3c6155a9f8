package com.evroren.recradio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evroren.recradio.App;

import java.util.UUID;

/**
 * A random id of this installation, made once and then kept.
 */
public class UuidHelper {

    private static final String PREFS = "uuid_helper";
    private static final String KEY_DEVICE_UUID = "device_uuid";

    public static synchronized String getDeviceUuid() {
        SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_DEVICE_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_UUID, uuid).apply();
        }
        return uuid;
    }
}
