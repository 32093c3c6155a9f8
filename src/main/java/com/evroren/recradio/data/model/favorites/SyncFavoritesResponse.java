package com.evroren.recradio.data.model.favorites;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's favourite changes since the last sync, per kind, and the new sync date. Stations and
 * podcasts come as ids, tracks and podcast tracks as whole items. A null dateSync means nothing is
 * left to sync.
 */
public class SyncFavoritesResponse {

    @SerializedName("result")
    Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("stations")
        Changes<Long> stations;

        @SerializedName("tracks")
        Changes<FavoriteTrack> tracks;

        @SerializedName("podcastTracks")
        Changes<FavoritePodcastTrack> podcastTracks;

        @SerializedName("podcasts")
        Changes<Long> podcasts;

        @SerializedName("dateSync")
        Long dateSync;

        public Changes<Long> getStations() {
            return stations == null ? new Changes<>() : stations;
        }

        public Changes<FavoriteTrack> getTracks() {
            return tracks == null ? new Changes<>() : tracks;
        }

        public Changes<FavoritePodcastTrack> getPodcastTracks() {
            return podcastTracks == null ? new Changes<>() : podcastTracks;
        }

        public Changes<Long> getPodcasts() {
            return podcasts == null ? new Changes<>() : podcasts;
        }

        public Long getDateSync() {
            return dateSync;
        }
    }

    /**
     * What to add and what to remove; removals are always ids.
     */
    public static class Changes<T> {

        @SerializedName("add")
        List<T> add;

        @SerializedName("remove")
        List<Long> remove;

        public List<T> getAdd() {
            return add == null ? new ArrayList<>() : add;
        }

        public List<Long> getRemove() {
            return remove == null ? new ArrayList<>() : remove;
        }
    }
}
