/*
 * A Track entry in the recently listened list, copied from a Track or from a MetaTrack's track and
 * parcelled through the org.parceler @Parcel annotation. Unlike FavoriteTrack, both equals and
 * play-item identity depend on order: equals compares it along with the copied fields, and
 * isSamePlayItem compares nothing else.
 */
package com.evroren.recradio.data.model.stationInfo;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.meta.MetaTrack;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class RecentlyListenedTrack extends Track {

    /**
     * Used by RecentlyListenedTrack$$Parcelable.read, which builds an empty instance and then
     * fills its fields.
     */
    public RecentlyListenedTrack() {
    }

    /**
     * Copies the track's fields and its noFav flag. order keeps its default.
     */
    public RecentlyListenedTrack(Track track) {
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
        this.noFav = track.noFav;
    }

    /**
     * Delegates to the Track constructor, so the same fields are copied and order again keeps its
     * default.
     */
    public RecentlyListenedTrack(MetaTrack metaTrack) {
        this(metaTrack.getTrack());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check lets a subclass instance compare equal; noFav is not compared, so a
        // track differing only in that flag still counts as equal.
        if (!(o instanceof RecentlyListenedTrack)) return false;
        RecentlyListenedTrack that = (RecentlyListenedTrack) o;
        return order == that.order &&
               id == that.id &&
               time == that.time &&
               Objects.equals(artist, that.artist) &&
               Objects.equals(song, that.song) &&
               Objects.equals(service, that.service) &&
               Objects.equals(itunesUrl, that.itunesUrl) &&
               Objects.equals(listenUrl, that.listenUrl) &&
               Objects.equals(trackPrice, that.trackPrice) &&
               Objects.equals(image100, that.image100) &&
               Objects.equals(image600, that.image600);
    }

    @Override
    public int hashCode() {
        return Objects.hash(order, id, time, artist, time, service, itunesUrl, listenUrl, trackPrice, image100, image600);
    }

    @Override
    public boolean isSamePlayItem(BasePlaylistUnit other) {
        if (this == other) return true;
        // Needs exactly the same class, then matches on order alone. Two entries with different
        // ids but the same order are one play item, so copies made by the constructors all match
        // one another until their order values are set.
        if (other == null || getClass() != other.getClass()) return false;
        RecentlyListenedTrack that = (RecentlyListenedTrack) other;
        // Objects.equals boxes both long order values and compares them by value.
        return Objects.equals(order, that.order);
    }

}
