/*
 * Playable track model with the JSON-mapped fields of a station track, exposed through the
 * playlist-unit getters. Favorite state is not kept on the instance. It is looked up in a static
 * set of ids shared by all tracks. When the class loads, it posts a main-thread task that observes
 * the favorite repository with no end. Each emission rebuilds the id set and notifies every
 * registered listener. setFavorite and setFavoriteWithMetrica only write to the repository;
 * isFavorite and the listeners change once the repository emits again.
 */
package com.evroren.recradio.data.model.station;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.PrimaryKey;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio.util.EventContent;
import com.evroren.recradio.util.PlayerEvents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.parceler.Parcel;

import com.evroren.recradio.util.EventReporter;

@Parcel
public class Track extends BaseTrackPlaylistUnit implements IFavoritablePlaylistUnit {

    /**
     * Main-looper handler, used so the repository observer is registered on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created once, at class load, from the application context.
     */
    private static final FavoriteTrackRepository favoriteTrackRepository = new FavoriteTrackRepository(App.getContext());

    /**
     * Registered favorite listeners. Because it is a HashSet, adding the same listener twice keeps
     * one entry, and that listener is called once per change.
     */
    private static final Set<IFavoritablePlaylistUnit.FavoriteChangeListener> favoritablePlayListUnitListeners = new HashSet<>();

    /**
     * Ids of all stored favorites, replaced as a whole on each repository emission.
     */
    private static final Set<Long> favoriteTrackIds = new HashSet<>();

    @SerializedName("id")
    long id;

    @Expose
    @PrimaryKey(autoGenerate = true)
    public long order;

    @SerializedName("artist")
    String artist;

    @SerializedName("song")
    String song;

    @SerializedName("time")
    long time;

    @SerializedName("service")
    String service;

    @SerializedName("itunesUrl")
    String itunesUrl;

    @SerializedName("listenUrl")
    String listenUrl;

    @SerializedName("trackPrice")
    String trackPrice;

    @SerializedName("image100")
    String image100;

    @SerializedName("image600")
    String image600;

    @SerializedName("noFav")
    boolean noFav;

    /**
     * Display string set through setFormatedTime; it is parceled, but equals, hashCode and the
     * subclass copy constructors ignore it.
     */
    String formatedTime;

    static {
        // Posting defers the subscription to the main looper even if the class is first loaded on
        // another thread.
        handler.post(() -> observeFavoriteRepository());
    }

    // Loading the class starts observing the stored favorites.
    public static void init() {
    }

    /**
     * The listener stays registered, held by the static set, until removeFavoriteChangeListener is
     * called.
     */
    public static void addFavoriteChangeListener(@NonNull IFavoritablePlaylistUnit.FavoriteChangeListener favoritablePlaylistUnitListener) {
        favoritablePlayListUnitListeners.add(favoritablePlaylistUnitListener);
    }

    private static void applyFavoriteTrackIds(List<FavoriteTrack> entityFavoriteTracks) {
        // A null emission counts as no favorites: the set is emptied and listeners still fire.
        if (entityFavoriteTracks == null) {
            entityFavoriteTracks = new ArrayList<>();
        }
        // Clearing first ensures that ids removed from the repository stop counting as favorites.
        favoriteTrackIds.clear();
        for (FavoriteTrack track : entityFavoriteTracks) {
            favoriteTrackIds.add(track.getId());
        }
        // Listeners run only after the set is fully rebuilt, so isFavorite calls made inside
        // changed see the new state.
        notifyFavoriteChangeListener();
    }

    public static void notifyFavoriteChangeListener() {
        for (IFavoritablePlaylistUnit.FavoriteChangeListener favoriteChangeListener : favoritablePlayListUnitListeners) {
            favoriteChangeListener.changed();
        }
    }

    public static boolean isFavorite(@Nullable Long trackId) {
        // A null id is reported as not a favorite rather than being looked up.
        return trackId != null && favoriteTrackIds.contains(trackId);
    }

    private static void observeFavoriteRepository() {
        favoriteTrackRepository.get().observeForever(favoriteTracks -> applyFavoriteTrackIds(favoriteTracks));
    }

    public static void removeFavoriteChangeListener(@NonNull IFavoritablePlaylistUnit.FavoriteChangeListener favoriteChangeListener) {
        favoritablePlayListUnitListeners.remove(favoriteChangeListener);
    }

    public Track() {
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Requires an exact class match, so a Track never equals a subclass instance holding the
        // same data.
        if (object == null || getClass() != object.getClass()) return false;
        Track track = (Track) object;
        // Covers id, time, the text and image fields, and noFav; order and formatedTime are left
        // out.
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
                Objects.equals(noFav, track.noFav);
    }

    @Override
    public SnackBarData getAddText(Context context) {
        return new SnackBarData(EnuqieIdSnackBar.TRACK.getId(), context.getString(R.string.favorites_track_added));
    }

    /**
     * The album slot carries the song name, and getSubtitle reuses it.
     */
    @Override
    public String getAlbum() {
        return song;
    }

    @Override
    public String getArtist() {
        return artist;
    }

    /**
     * Artwork uses image100, while getThumbnailUrl returns image600.
     */
    @Override
    public String getArtworkUrl() {
        return image100;
    }

    @Override
    public String getDownloadedMediaUri() {
        return null;
    }

    public String getFormatedTime() {
        return formatedTime;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getImage100() {
        return image100;
    }

    public String getImage600() {
        return image600;
    }

    public String getItunesUrl() {
        return itunesUrl;
    }

    @NonNull
    public String getListenUrl() {
        // Never null: a missing listenUrl becomes an empty string, which getMediaUrl passes on.
        return listenUrl == null ? "" : listenUrl;
    }

    @Override
    public String getMediaUrl() {
        return getListenUrl();
    }

    public String getService() {
        return service;
    }

    public String getSong() {
        return song;
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return getAlbum();
    }

    @Override
    public String getThumbnailUrl() {
        return image600;
    }

    public long getTime() {
        return time;
    }

    /**
     * The title slot shows the artist name; the song appears as album and subtitle.
     */
    @Override
    public String getTitle() {
        return artist;
    }

    public String getTrackPrice() {
        return trackPrice;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, artist, song, time, service, itunesUrl, listenUrl, trackPrice, image100, image600, noFav);
    }

    @Override
    public boolean isFavoritable() {
        return !noFav;
    }

    /**
     * Reads the shared id set, so the result reflects the last repository emission, not a
     * setFavorite call still waiting to be emitted.
     */
    @Override
    public boolean isFavorite() {
        return favoriteTrackIds.contains(getId());
    }

    public boolean isNoFav() {
        return noFav;
    }

    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        Track track = (Track) other;
        // Play-item identity is the track id alone; Long.valueOf boxes id so that equals compares
        // it with the boxed track.id.
        return Long.valueOf(id).equals(track.id);
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    @Override
    public void setFavorite(boolean favorite) {
        // Adds a FavoriteTrack copy of this track or deletes by id. The id set and listeners
        // update only when the repository emits afterwards.
        if (favorite) {
            favoriteTrackRepository.insert(new FavoriteTrack(this));
        } else {
            favoriteTrackRepository.delete(id);
        }
    }

    @Override
    public void setFavoriteWithMetrica(@Nullable IFavoritablePlaylistUnit item, boolean isFavorite) {
        if (isFavorite) {
            // Only additions are reported, with the item argument rather than this track as the
            // event content; removals go straight to the repository.
            EventReporter.report(PlayerEvents.FAVORITE, EventContent.from(item));
            favoriteTrackRepository.insert(new FavoriteTrack(this));
        } else {
            favoriteTrackRepository.delete(this.getId());
        }
    }

    public void setFormatedTime(String formatedTime) {
        this.formatedTime = formatedTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage100(String image100) {
        this.image100 = image100;
    }

    public void setImage600(String image600) {
        this.image600 = image600;
    }

    public void setItunesUrl(String itunesUrl) {
        this.itunesUrl = itunesUrl;
    }

    public void setListenUrl(String listenUrl) {
        this.listenUrl = listenUrl;
    }

    public void setNoFav(boolean noFav) {
        this.noFav = noFav;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTrackPrice(String trackPrice) {
        this.trackPrice = trackPrice;
    }

    @Override
    public String toString() {
        return "Track{" +
                "id=" + id +
                ", order=" + order +
                ", artist='" + artist + '\'' +
                ", song='" + song + '\'' +
                ", time=" + time +
                ", service='" + service + '\'' +
                ", itunesUrl='" + itunesUrl + '\'' +
                ", listenUrl='" + listenUrl + '\'' +
                ", trackPrice='" + trackPrice + '\'' +
                ", image100='" + image100 + '\'' +
                ", image600='" + image600 + '\'' +
                ", noFav=" + noFav +
                '}';
    }
}
