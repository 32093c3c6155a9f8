package com.evroren.recradio.data.model.station;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.meta.CurrentTrack;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
@Entity(tableName = "recentlyListenedTrack")
public class RecentlyListenedTrack extends Track {

    public RecentlyListenedTrack() {
    }

    public RecentlyListenedTrack(@NonNull CurrentTrack currentTrack) {
        this(currentTrack.getTrack());
    }

    public RecentlyListenedTrack(@NonNull Track track) {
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

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RecentlyListenedTrack)) return false;
        Track track = (RecentlyListenedTrack) object;
        // Order is compared first; noFav and formatedTime do not take part in equality.
        return order == track.order &&
                id == track.id &&
                time == track.time &&
                Objects.equals(artist, track.artist) &&
                Objects.equals(song, track.song) &&
                Objects.equals(service, track.service) &&
                Objects.equals(itunesUrl, track.itunesUrl) &&
                Objects.equals(listenUrl, track.listenUrl) &&
                Objects.equals(trackPrice, track.trackPrice) &&
                Objects.equals(image100, track.image100) &&
                Objects.equals(image600, track.image600);
    }

    @Override
    public int hashCode() {
        return Objects.hash(order, id, time, artist, time, service, itunesUrl, listenUrl, trackPrice, image100, image600);
    }

    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        Track track = (RecentlyListenedTrack) other;
        // Identity is the row order, not the track id. Two rows with id 42 and orders 7 and 8 are
        // different items, while two unsaved copies that both have order 0 count as the same.
        return Long.valueOf(order).equals(track.order);
    }
}
