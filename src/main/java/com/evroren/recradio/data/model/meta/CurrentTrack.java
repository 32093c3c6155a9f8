/*
 * Pairs a station id with the track Gson parses for it; track stays null when the response has no
 * track object.
 */
package com.evroren.recradio.data.model.meta;

import com.evroren.recradio.data.model.station.Track;
import com.google.gson.annotations.SerializedName;

/**
 * What a station plays now: {id, track: {...}}.
 */
public class CurrentTrack {

    @SerializedName("id")
    long id;

    @SerializedName("track")
    Track track;

    public long getId() {
        return id;
    }

    public Track getTrack() {
        return track;
    }
}
