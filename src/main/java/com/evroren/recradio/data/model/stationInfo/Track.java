/*
 * Models one played track from a station's history: Gson fills it from JSON, it can be sent
 * through a Parcel, and the player and favorites code read it through the playlist-unit getters.
 * Favorite state is not kept on the object. A static block subscribes once to
 * FavoriteTrackRepository, mirrors the favorite ids into a shared set that isFavorite reads, and
 * calls every registered FavoriteChangeListener after each update. setFavorite and
 * setFavoriteWithMetrica only write to the repository, so isFavorite changes only once the
 * repository emits its new list.
 */
package com.evroren.recradio.data.model.stationInfo;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoriteTrack.FavoriteTrackRepository;
import com.evroren.recradio.util.DateUtils;
import com.evroren.recradio.util.StringUtils;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class Track extends BaseTrackPlaylistUnit implements IFavoritablePlaylistUnit {
    /**
     * Listeners stay registered until removed, and each one is called on every refresh of
     * favoriteTrackIds.
     */
    private static final Set<FavoriteChangeListener> favoritablePlayListUnitListeners = new HashSet<>();
    /**
     * A cache of favorite ids shared by all Track instances; the static block replaces its whole
     * contents on each emission.
     */
    private static final Set<Long> favoriteTrackIds = new HashSet<>();
    private static final FavoriteTrackRepository favoriteTrackRepository;

    static {
        // Runs once, the first time the class is used, so App.getContext() must already return a
        // context by then.
        favoriteTrackRepository = new FavoriteTrackRepository(App.getContext());
        // Each emission carries the full list, so the set is cleared and rebuilt rather than
        // patched; a null list counts as empty and clears every favorite.
        favoriteTrackRepository.get().observeForever(favoriteTracks -> {
            if (favoriteTracks == null) {
                favoriteTracks = new ArrayList<>();
            }
            favoriteTrackIds.clear();
            for (FavoriteTrack favoriteTrack : favoriteTracks) {
                favoriteTrackIds.add(favoriteTrack.getId());
            }
            notifyFavoriteChangeListener();
        });
    }

    /**
     * Only a list position: order is left out of equals and hashCode but is still parceled.
     */
    @Expose
    public long order;

    @SerializedName("id")
    long id;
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

    public Track() {
    }

    public static void notifyFavoriteChangeListener() {
        for (FavoriteChangeListener favoriteChangeListener : favoritablePlayListUnitListeners) {
            favoriteChangeListener.changed();
        }
    }

    public static void addFavoriteChangeListener(final FavoriteChangeListener listener) {
        favoritablePlayListUnitListeners.add(listener);
    }

    public static void removeFavoriteChangeListener(final FavoriteChangeListener listener) {
        favoritablePlayListUnitListeners.remove(listener);
    }

    // Calling this forces the static initializer to subscribe to favorite tracks.
    public static void init() {
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A track's title is its artist, and getAlbum and getSubtitle both return the song name.
     */
    @Override
    public String getTitle() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getItunesUrl() {
        return itunesUrl;
    }

    public void setItunesUrl(String itunesUrl) {
        this.itunesUrl = itunesUrl;
    }

    /**
     * Returns an empty string in place of null, so getMediaUrl never returns null.
     */
    public String getListenUrl() {
        return listenUrl == null ? "" : listenUrl;
    }

    public void setListenUrl(String listenUrl) {
        this.listenUrl = listenUrl;
    }

    public String getTrackPrice() {
        return trackPrice;
    }

    public void setTrackPrice(String trackPrice) {
        this.trackPrice = trackPrice;
    }

    public String getImage100() {
        return image100;
    }

    public void setImage100(String image100) {
        this.image100 = image100;
    }

    public String getImage600() {
        return image600;
    }

    public void setImage600(String image600) {
        this.image600 = image600;
    }

    @Override
    public String getMediaUrl() {
        return getListenUrl();
    }

    @Override
    public String getThumbnailUrl() {
        return image600;
    }

    @Override
    public String getArtworkUrl() {
        return image100;
    }

    @Override
    public String getAlbum() {
        return song;
    }

    @Override
    public String getArtist() {
        return artist;
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    @Override
    public String getDownloadedMediaUri() {
        return null;
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }

    public boolean isNoFav() {
        return noFav;
    }

    public void setNoFav(boolean noFav) {
        this.noFav = noFav;
    }

    public String getFormattedTime() {
        // time holds seconds since the epoch, so it is scaled to milliseconds before it is
        // compared with now.
        long timeInMillis = new Date().getTime() - time * 1000;
        // Tracks an hour old or more show a formatted date, and newer ones show minutes ago; for
        // example, 1,500,000 ms ago gives 1500000/1000/60 = 25 minutes.
        if (timeInMillis >= 3_600_000) {
            return DateUtils.format(time * 1000, false);
        }
        return StringUtils.getMinutesAgoString((int) (timeInMillis / 1000 / 60));
    }

    @Override
    public String getSubtitle() {
        return getAlbum();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Two tracks are equal only when they have exactly the same class and every field except
        // order matches, so a subclass instance never equals a Track.
        if (object == null || getClass() != object.getClass()) return false;
        Track track = (Track) object;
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
    public int hashCode() {
        return Objects.hash(id, artist, song, time,
                service, itunesUrl, listenUrl, trackPrice, image100, image600, noFav);
    }

    @Override
    public boolean isSamePlayItem(BasePlaylistUnit playlistUnit) {
        // Unlike equals, only the id decides whether two tracks are the same play item, so the
        // same track with a different time or URLs still matches.
        if (this == playlistUnit) return true;
        if (playlistUnit == null || getClass() != playlistUnit.getClass()) return false;
        Track track = (Track) playlistUnit;
        return Objects.equals(id, track.id);
    }

    @Override
    public boolean isFavorite() {
        // Reads the shared cache rather than the repository, so it lags any insert or delete until
        // the repository emits again.
        return favoriteTrackIds.contains(getId());
    }

    public static boolean isFavorite(Long id) {
        // A null id is answered as not favorite before the set is consulted.
        if(id==null) return false;
        return favoriteTrackIds.contains(id);
    }

    @Override
    public void setFavorite(boolean favorite) {
        // The id cache is not touched here; listeners hear of the change only after the repository
        // reports it.
        if (favorite) {
            favoriteTrackRepository.insert(new FavoriteTrack(this));
        } else {
            favoriteTrackRepository.delete(id);
        }
    }

    @Override
    public boolean isFavoritable() {
        // noFav is read from the JSON field of the same name, and when it is true the track cannot
        // be made a favorite.
        return !noFav;
    }

    @Override
    public SnackBarData getAddText(Context context) {
        return new SnackBarData(EnuqieIdSnackBar.TRACK.getId(), context.getString(R.string.favorites_track_added));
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

    @Override
    public void setFavoriteWithMetrica(IFavoritablePlaylistUnit item, boolean favorite) {
        if (!favorite) { //если не избранное
            // The event parameters depend on the runtime type of item, not on this track; for any
            // other type params stays null and the event is still reported.
            String params = null;
            if (item instanceof Track) {
                params = "{\"Трек\": {\"id\":\"" + ((Track) item).getId() + "\", \"title\":\"" + ((Track) item).getTitle() + "\"}}";
            } else if (item instanceof Podcast) {
                params = "{\"Подкасты\": {\"id\":\"" + ((Podcast) item).getId() + "\", \"title\":\"" + ((Podcast) item).getName() + "\"}}";
            } else if (item instanceof Station) {
                params = "{\"Станция\": {\"id\":\"" + ((Station) item).getId() + "\", \"title\":\"" + ((Station) item).getTitle() + "\"}}";
            }
            YandexMetrica.reportEvent("Избранное", params);
            favoriteTrackRepository.insert(new FavoriteTrack(this));
        } else {
            // Removal uses this track's id, even when item is a different object.
            favoriteTrackRepository.delete(this.getId());
        }
    }
}
