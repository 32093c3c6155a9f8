/*
 * Room entity for the favoriteTrack table, with id as the primary key, so each track id has at
 * most one favorite row. It adds a text sync status to the fields inherited from Track. Instances
 * are built from a Track or a CurrentTrack by copying the track fields. The status is stored as a
 * string but is read and set through FavoriteSyncStatusEnum accessors.
 */
package com.evroren.recradio.data.model.station;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.meta.CurrentTrack;

import java.util.Objects;

import com.google.gson.annotations.Expose;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
@Entity(tableName = "favoriteTrack", primaryKeys = "id")
public class FavoriteTrack extends Track {

    /**
     * Stored as text and starts as the string form of NONE, so a newly built favorite always has a
     * status.
     */
    @Expose
    @NonNull
    public String syncStatus = FavoriteSyncStatusEnum.NONE.toString();

    public FavoriteTrack() {
    }

    public FavoriteTrack(@NonNull CurrentTrack currentTrack) {
        this(currentTrack.getTrack());
    }

    /**
     * Copies the id, time, text and image fields only; noFav, order and formatedTime keep their
     * defaults of false, 0 and null.
     */
    public FavoriteTrack(@NonNull Track track) {
        this.id = track.id;
        this.artist = track.artist;
        this.song = track.song;
        this.time = track.time;
        this.service = track.service;
        this.itunesUrl = track.itunesUrl;
        this.listenUrl = track.listenUrl;
        this.trackPrice = track.trackPrice;
        this.image100 = track.image100;
        this.image600 = track.image600;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FavoriteTrack)) return false;
        FavoriteTrack track = (FavoriteTrack) object;
        // Compares the copied track fields plus syncStatus; noFav, order and formatedTime are
        // ignored.
        return id == track.id &&
                time == track.time &&
                Objects.equals(artist, track.artist) &&
                Objects.equals(song, track.song) &&
                Objects.equals(service, track.service) &&
                Objects.equals(itunesUrl, track.itunesUrl) &&
                Objects.equals(listenUrl, track.listenUrl) &&
                Objects.equals(trackPrice, track.trackPrice) &&
                Objects.equals(image100, track.image100) &&
                Objects.equals(image600, track.image600) &&
                Objects.equals(syncStatus, track.syncStatus);
    }

    @NonNull
    public FavoriteSyncStatusEnum getSyncStatusEnum() {
        // valueOf throws for an unknown name or a null value. Either throwable is logged and
        // mapped to NONE, so callers always get a constant.
        try {
            return FavoriteSyncStatusEnum.valueOf(syncStatus);
        } catch (Throwable throwable) {
            Timber.e(throwable);
            return FavoriteSyncStatusEnum.NONE;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, time, artist, time, service, itunesUrl, listenUrl, trackPrice, image100, image600, syncStatus);
    }

    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit other) {
        // Two favorites count as the same play item when their ids match, whatever their sync
        // status. A plain Track with the same id never does, because the classes must match
        // exactly.
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        FavoriteTrack track = (FavoriteTrack) other;
        return Long.valueOf(id).equals(track.id);
    }

    public void setSyncStatusEnum(@NonNull FavoriteSyncStatusEnum syncStatusEnum) {
        // Stores the enum's toString; getSyncStatusEnum reads it back with valueOf, which matches
        // constant names.
        this.syncStatus = syncStatusEnum.toString();
    }
}
