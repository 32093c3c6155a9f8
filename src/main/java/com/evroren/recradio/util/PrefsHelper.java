package com.evroren.recradio.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.evroren.recradio.activity.player.fragment.track.recyclerService.ItemServiceEntity;
import com.evroren.recradio.activity.player.fragment.track.recyclerService.ItemServicesItems;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites sync date and the music services chosen for the track menu.
 */
public class PrefsHelper {

    private static final String PREFS_NAME = "prefs";
    private static final String DATE_SYNC = "date_sync";
    private static final String SERVICE_ACTIVE = "SERVICE_ACTIVE";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveDateSync(Context context, @Nullable String dateSync) {
        getPreferences(context).edit().putString(DATE_SYNC, dateSync).apply();
    }

    /**
     * Null until a sync has stored a date.
     */
    @Nullable
    public static String loadDateSync(Context context) {
        return getPreferences(context).getString(DATE_SYNC, null);
    }

    /**
     * Stores the ids of the services in their order, under key.
     */
    public static void saveServiceItems(Context context, List<ItemServiceEntity> items, String key) {
        StringBuilder ids = new StringBuilder();
        for (ItemServiceEntity item : items) {
            if (ids.length() > 0) ids.append(',');
            ids.append(item.getId());
        }
        getPreferences(context).edit().putString(key, ids.toString()).apply();
    }

    /**
     * The stored ids in their order. Before anything is stored, every service is active and none
     * is inactive.
     */
    public static ArrayList<Integer> loadServiceItems(Context context, String key) {
        ArrayList<Integer> ids = new ArrayList<>();
        String stored = getPreferences(context).getString(key, null);
        if (stored == null) {
            if (SERVICE_ACTIVE.equals(key)) {
                for (ItemServicesItems service : ItemServicesItems.values()) {
                    ids.add(service.getItem().getId());
                }
            }
            return ids;
        }
        for (String id : stored.split(",")) {
            if (!id.isEmpty()) ids.add(Integer.parseInt(id));
        }
        return ids;
    }
}
