/*
 * Holds a parsed search answer as one nested Result object. Gson fills the fields by their
 * serialized names, and the Result getters hand out the station, podcast and track lists.
 */
package com.evroren.recradio.data.model.search;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: {result: {stations, podcasts, tracks}}.
 */
public class SearchResponse {

    @SerializedName("result")
    Result result;

    /**
     * Null when the body has no result key, so callers check it before reading the lists.
     */
    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("stations")
        List<Station> stations;

        @SerializedName("podcasts")
        List<Podcast> podcasts;

        @SerializedName("tracks")
        List<Track> tracks;

        public List<Station> getStations() {
            // A missing or null list yields a new empty list on each call, so items added to it
            // are not kept.
            return stations == null ? new ArrayList<>() : stations;
        }

        public List<Podcast> getPodcasts() {
            return podcasts == null ? new ArrayList<>() : podcasts;
        }

        public List<Track> getTracks() {
            return tracks == null ? new ArrayList<>() : tracks;
        }
    }
}
