/*
 * Is one row of the favoritePodcast table keyed by podcast id; Podcast.setFavorite inserts it
 * through new FavoritePodcast(id), and Podcast reads the rows back to know which podcasts are
 * followed.
 */
package com.evroren.recradio.data.model.podcast;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

/**
 * A followed podcast id with its sync status, stored as the constant's name.
 */
@Entity(tableName = "favoritePodcast")
public class FavoritePodcast {

    @PrimaryKey
    public long id;

    @ColumnInfo(defaultValue = "0")
    public int count;

    /**
     * Kept as a String; setSyncStatusEnum writes the constant's name, e.g. ADD.
     */
    @NonNull
    public String syncStatus = FavoriteSyncStatusEnum.NONE.toString();

    public FavoritePodcast() {
    }

    public FavoritePodcast(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setSyncStatusEnum(@NonNull FavoriteSyncStatusEnum syncStatusEnum) {
        this.syncStatus = syncStatusEnum.toString();
    }
}
