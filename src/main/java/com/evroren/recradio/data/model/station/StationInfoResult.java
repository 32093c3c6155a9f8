/*
 * Holds a station's recent history and popular tracks, read from the history and popular keys of
 * the reply.
 */
package com.evroren.recradio.data.model.station;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StationInfoResult {

    @SerializedName("history")
    List<Track> history;

    @SerializedName("popular")
    List<Track> top;

    public List<Track> getHistory() {
        // A missing list gives a new empty list on each call that is never stored, so items added
        // to it are lost; a present list is returned as the field itself.
        if (history == null) {
            return new ArrayList<>();
        } else {
            return history;
        }
    }

    public List<Track> getTop() {
        if (top == null) {
            return new ArrayList<>();
        } else {
            return top;
        }
    }
}
