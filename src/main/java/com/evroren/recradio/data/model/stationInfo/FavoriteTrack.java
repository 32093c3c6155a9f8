/*
 * A Track the user marked as favorite, carrying an extra sync status held as an enum constant's
 * name. It can be built empty, from a Track or from a MetaTrack's track, and is parcelled through
 * the org.parceler @Parcel annotation. Equality covers the copied track fields plus the sync
 * status, while play-item identity uses id only.
 */
package com.evroren.recradio.data.model.stationInfo;

import com.google.gson.annotations.Expose;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.meta.MetaTrack;

import java.util.Objects;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
public class FavoriteTrack extends Track {

    /**
     * Stores an enum constant's name; getSyncStatusEnum turns it back into the enum and falls back
     * to NONE for null or unknown text.
     */
    @Expose
    public String syncStatus;

    public FavoriteTrack() {
        // Every new favorite starts as NONE until setSyncStatusEnum changes it.
        syncStatus = FavoriteSyncStatusEnum.NONE.toString();
    }

    /**
     * Copies the ten shared track fields after this() sets the status to NONE; noFav and order are
     * not copied and keep their defaults.
     */
    public FavoriteTrack(Track track) {
        this();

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

    public FavoriteTrack(MetaTrack metaTrack) {
        this(metaTrack.getTrack());
    }

    public FavoriteSyncStatusEnum getSyncStatusEnum() {
        try {
            return FavoriteSyncStatusEnum.valueOf(syncStatus);
        } catch (Throwable e) {
            Timber.e(e);
            return FavoriteSyncStatusEnum.NONE;
        }
    }

    public void setSyncStatusEnum(FavoriteSyncStatusEnum syncStatusEnum) {
        syncStatus = syncStatusEnum.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check lets a subclass instance compare equal; noFav and order are left
        // out of the comparison.
        if (!(o instanceof FavoriteTrack)) return false;
        FavoriteTrack that = (FavoriteTrack) o;
        return id == that.id &&
               time == that.time &&
               Objects.equals(artist, that.artist) &&
               Objects.equals(song, that.song) &&
               Objects.equals(service, that.service) &&
               Objects.equals(itunesUrl, that.itunesUrl) &&
               Objects.equals(listenUrl, that.listenUrl) &&
               Objects.equals(trackPrice, that.trackPrice) &&
               Objects.equals(image100, that.image100) &&
               Objects.equals(image600, that.image600) &&
               Objects.equals(syncStatus, that.syncStatus);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, time, artist, time, service, itunesUrl, listenUrl, trackPrice, image100, image600, syncStatus);
    }

    @Override
    public boolean isSamePlayItem(BasePlaylistUnit other) {
        if (this == other) return true;
        // Unlike equals, this needs exactly the same class and matches on id alone, so two
        // favorites with one id but different times or statuses count as one play item.
        if (other == null || getClass() != other.getClass()) return false;
        FavoriteTrack that = (FavoriteTrack) other;
        // Objects.equals boxes both long ids and compares their values.
        return Objects.equals(id, that.id);
    }
}
