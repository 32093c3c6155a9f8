/*
 * Reads the cached station list from DBHelper, rearranges it into the user's saved order kept in
 * SharedPreferences, and flags the station whose prefix matches the current one with playback and
 * recording state. setPrefix, setState and setRecordState only store values that later getStations
 * calls apply. Each lookup method rebuilds the list from the database. The order is stored as an
 * indexed string array through saveArray and loadArray.
 */
package com.evroren.recradio.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.DBHelper;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.manager.MetaManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RadioData {
    private Context context;
    /**
     * Prefix of the station treated as current until setPrefix changes it; a null prefix turns off
     * the flagging in getStations.
     */
    private String prefix = "rr";
    private PlaylistServiceCore.PlaybackState state = PlaylistServiceCore.PlaybackState.STOPPED;
    private boolean record_state = false;

    public RadioData(Context context) {
        this.context = context;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setState(PlaylistServiceCore.PlaybackState state) {
        this.state = state;
    }

    public void setRecordState(boolean state) {
        this.record_state = state;
    }

    /**
     * Overlays live metadata on a fresh ordered copy; each station's prefix is looked up in
     * tracks, so the map needs an entry for every cached prefix.
     */
    public ArrayList<RadioItem> getStations(HashMap<String, MetaManager.Track> tracks) {
        ArrayList<RadioItem> stations = new ArrayList<>(getStations());
        for (RadioItem station : stations ) {
            station.setSong(tracks.get(station.getPrefix()).song);
            station.setArtist(tracks.get(station.getPrefix()).artist);
            station.setArtworkUrl(tracks.get(station.getPrefix()).image600);
            station.setThumbnailUrl(tracks.get(station.getPrefix()).image100);
        }
        return stations;
    }

    /**
     * The position indexes the ordered list, so it follows the user's arrangement rather than
     * database order.
     */
    public RadioItem getStation(long position) {
        return getStations().get((int) position);
    }

    /**
     * Returns the index, in the ordered list, of the first station with the same prefix, or -1
     * when none matches.
     */
    public int getPosition(RadioItem radioItem) {
        int i = 0;
        for (RadioItem station : getStations() ) {
            if (station.getPrefix().equals(radioItem.getPrefix()))
                return i;
            i++;
        }
        return -1;
    }

    /**
     * Unknown prefixes fall back to the first station in the ordered list; with no stations
     * cached, that lookup throws IndexOutOfBoundsException.
     */
    public RadioItem getStation(String prefix) {
        for (RadioItem station : getStations() ) {
            if (station.getPrefix().equals(prefix))
                return station;
        }
        return getStation(0L);
    }

    public ArrayList<RadioItem> getStations() {
        DBHelper dbHelper = new DBHelper(context);
        ArrayList<RadioItem> stations = dbHelper.getStations();
        ArrayList<RadioItem> stationsRes = new ArrayList<>();
        // order lists the cached prefixes in the user's order, so indexOf gives each station its
        // slot. The list is prefilled with nulls because ArrayList.set needs the index to exist
        // already.
        ArrayList<String> order = getOrder(stations);
        for (int j = 0; j < stations.size(); j++)
            stationsRes.add(null);
        for (RadioItem station : stations) {
            stationsRes.set(order.indexOf(station.getPrefix()), station);
            if (prefix != null && prefix.equals(station.getPrefix())) {
                // Retrieving, preparing and seeking all show as buffering; any other state sets
                // neither flag.
                switch (state) {
                    case RETRIEVING:
                    case PREPARING:
                    case SEEKING:
                        station.setIsBuffering(true);
                        break;
                    case PLAYING:
                        station.setIsPlaying(true);
                        break;
                    default:
                        break;
                }
                if (station.isPlaying(RadioApplication.getAdController()) && record_state) {
                    station.setRecordState(record_state);
                }
                station.setRecordState(record_state);
            }
        }
        return stationsRes;
    }

    /**
     * Returns the last station with a matching prefix, or null when none matches, unlike
     * getStation(String), which falls back to the first.
     */
    public RadioItem getStation(String prefix, HashMap<String, MetaManager.Track> tracks) {
        List<RadioItem> stations = getStations(tracks);
        RadioItem mStation = null;
        for (RadioItem station : stations) {
            if (prefix.equals(station.getPrefix())) {
                mStation = station;
            }
        }
        return mStation;
    }

    /**
     * Prefixes come out in database order, not the saved order.
     */
    public String[] getPrefixes() {
        DBHelper dbHelper = new DBHelper(context);
        List<RadioItem> stations = dbHelper.getStations();
        String[] ret = new String[stations.size()];
        for (int i = 0; i < stations.size(); i ++) {
            ret[i] = stations.get(i).getPrefix();
        }
        return ret;
    }

    /**
     * Overwrites the saved order; getStations applies it on its next call.
     */
    public void saveOrder(String[] prefixes) {
        saveArray(prefixes, "order", context);
    }

    public ArrayList<String> getOrder(final ArrayList<RadioItem> dbStations) {
        ArrayList<String> order = new ArrayList<>(Arrays.asList(loadArray("order", context)));
        ArrayList<String> prefixes = new ArrayList<String>();
        for (RadioItem dbStation : dbStations) {
            prefixes.add(dbStation.getPrefix());
        }
        // Drop saved prefixes that no longer exist, then append new ones at the end
        ArrayList<String> c = new ArrayList<>(order);
        // Example: with saved order [b, a, x] and cached prefixes [a, b, c], c becomes [x], order
        // shrinks to [b, a], prefixes shrinks to [c], and the result is [b, a, c].
        c.removeAll(prefixes);
        order.removeAll(c);
        prefixes.removeAll(order);
        order.addAll(prefixes);
        return order;
    }

    public static boolean saveArray(String[] array, String arrayName, Context mContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the length under name_size and each element under name_index, e.g. order_size=2,
        // order_0, order_1. Keys beyond a shorter new array stay in storage but are ignored,
        // because loading stops at the stored size. commit writes synchronously and returns
        // whether it succeeded.
        editor.putInt(arrayName + "_size", array.length);
        for(int i=0;i<array.length;i++)
            editor.putString(arrayName + "_" + i, array[i]);
        return editor.commit();
    }

    public static String[] loadArray(String arrayName, Context mContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // With nothing saved, the size defaults to 0 and an empty array comes back; an element
        // missing from storage loads as null.
        int size = prefs.getInt(arrayName + "_size", 0);
        String array[] = new String[size];
        for(int i=0;i<size;i++)
            array[i] = prefs.getString(arrayName + "_" + i, null);
        return array;
    }
}
