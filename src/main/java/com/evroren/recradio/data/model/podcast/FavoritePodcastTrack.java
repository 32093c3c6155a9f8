/*
 * Is a copy of a PodcastTrack kept in the favoritePodcastTrack table, with the parent's columns
 * plus syncStatus; PodcastTrack.setFavorite inserts it and gathers these rows' ids into its
 * favourite set.
 */
package com.evroren.recradio.data.model.podcast;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

/**
 * A favourite podcast track with its sync status, stored as the constant's name.
 */
@Entity(tableName = "favoritePodcastTrack")
public class FavoritePodcastTrack extends PodcastTrack {

    @NonNull
    public String syncStatus = FavoriteSyncStatusEnum.NONE.toString();

    public FavoritePodcastTrack() {
    }

    /**
     * Copies each listed field; isNew and duration are not copied, so isNew stays false.
     */
    public FavoritePodcastTrack(@NonNull PodcastTrack track) {
        this.id = track.id;
        this.podcastId = track.podcastId;
        this.title = track.title;
        this.song = track.song;
        this.image600 = track.image600;
        this.link = track.link;
        this.playlist = track.playlist;
        this.time = track.time;
        this.duration = track.duration;
    }

    public void setSyncStatusEnum(@NonNull FavoriteSyncStatusEnum syncStatusEnum) {
        this.syncStatus = syncStatusEnum.toString();
    }
}
