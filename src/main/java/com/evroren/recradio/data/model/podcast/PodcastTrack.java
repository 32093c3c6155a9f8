/*
 * Holds one podcast episode for playback and storage, and keeps one shared set of favourite
 * episode ids for every instance. Loading the class posts, on the main looper, an observeForever
 * on the stored favourite podcast tracks; each emitted list rebuilds the id set and then calls
 * every registered listener. isFavorite reads that set, while setFavorite only writes to the
 * repository, so a new state shows up after the next emitted list.
 */
package com.evroren.recradio.data.model.podcast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.util.EventContent;
import com.evroren.recradio.util.EventReporter;
import com.evroren.recradio.util.PlayerEvents;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * One episode of a podcast, as the server sends it and the podcastTrack table stores it. Favourite
 * state follows the stored favourite podcast tracks, as for Track.
 */
@Entity(tableName = "podcastTrack")
public class PodcastTrack extends BaseTrackPlaylistUnit implements IFavoritablePlaylistUnit {

    /**
     * observeForever is a LiveData call that must run on the main thread, so the static block
     * posts it through this handler instead of calling it on whatever thread loads the class.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static final FavoritePodcastTrackRepository favoritePodcastTrackRepository = new FavoritePodcastTrackRepository(App.getContext());

    /**
     * Listeners are held strongly by this static set until removed; adding the same listener twice
     * keeps one entry.
     */
    private static final Set<IFavoritablePlaylistUnit.FavoriteChangeListener> favoriteChangeListeners = new HashSet<>();

    /**
     * Ids of the stored favourite podcast tracks, shared by all PodcastTrack objects and rebuilt
     * whole on each emitted list.
     */
    private static final Set<Long> favoritePodcastTrackIds = new HashSet<>();

    @PrimaryKey
    @SerializedName("id")
    public long id;

    @SerializedName("podcast_id")
    public long podcastId;

    @SerializedName("title")
    public String title;

    @SerializedName("song")
    public String song;

    @SerializedName("image600")
    public String image600;

    @SerializedName("link")
    public String link;

    @SerializedName("playlist")
    public String playlist;

    @SerializedName("time")
    public long time;

    @ColumnInfo(defaultValue = "0")
    @SerializedName("new")
    public boolean isNew;

    static {
        handler.post(PodcastTrack::observeFavoriteRepository);
    }

    // Loading the class starts observing the stored favourites.
    public static void init() {
    }

    public static void addFavoriteChangeListener(@NonNull IFavoritablePlaylistUnit.FavoriteChangeListener listener) {
        favoriteChangeListeners.add(listener);
    }

    public static void removeFavoriteChangeListener(@NonNull IFavoritablePlaylistUnit.FavoriteChangeListener listener) {
        favoriteChangeListeners.remove(listener);
    }

    private static void observeFavoriteRepository() {
        favoritePodcastTrackRepository.get().observeForever(PodcastTrack::applyFavoritePodcastTrackIds);
    }

    /**
     * Clears first so removed favourites drop out. A null list leaves the set empty, and listeners
     * are called in both cases. E.g. rows with ids 5 and 9 give {5, 9}, so isFavorite is true only
     * for tracks with id 5 or 9.
     */
    private static void applyFavoritePodcastTrackIds(List<FavoritePodcastTrack> favoritePodcastTracks) {
        favoritePodcastTrackIds.clear();
        if (favoritePodcastTracks != null) {
            for (FavoritePodcastTrack track : favoritePodcastTracks) {
                favoritePodcastTrackIds.add(track.getId());
            }
        }
        for (IFavoritablePlaylistUnit.FavoriteChangeListener listener : favoriteChangeListeners) {
            listener.changed();
        }
    }

    public PodcastTrack() {
    }

    @Override
    public long getId() {
        return id;
    }

    public long getPodcastId() {
        return podcastId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * The song text serves as both subtitle and album, while the title serves as artist.
     */
    @Nullable
    @Override
    public String getSubtitle() {
        return song;
    }

    public String getPlaylist() {
        return playlist;
    }

    public long getTime() {
        return time;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public String getMediaUrl() {
        return link;
    }

    @Override
    public String getDownloadedMediaUri() {
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        return image600;
    }

    @Override
    public String getArtworkUrl() {
        return image600;
    }

    @Override
    public String getAlbum() {
        return song;
    }

    @Override
    public String getArtist() {
        return title;
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }

    /**
     * Matches by id only, so two copies of one episode with different fields still count as the
     * same play item.
     */
    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit other) {
        if (this == other) return true;
        if (!(other instanceof PodcastTrack)) return false;
        return id == ((PodcastTrack) other).id;
    }

    @Override
    public boolean isFavorite() {
        return favoritePodcastTrackIds.contains(id);
    }

    /**
     * Inserts a FavoritePodcastTrack copy of this track, or deletes by id; the shared set, and so
     * isFavorite, is not touched here.
     */
    @Override
    public void setFavorite(boolean favorite) {
        if (favorite) {
            favoritePodcastTrackRepository.insert(new FavoritePodcastTrack(this));
        } else {
            favoritePodcastTrackRepository.delete(id);
        }
    }

    @Override
    public boolean isFavoritable() {
        return true;
    }

    @Override
    public SnackBarData getAddText(Context context) {
        return new SnackBarData(EnuqieIdSnackBar.PODCASTS_TRACK.getId(), context.getString(R.string.favorites_podcast_track_added));
    }

    /**
     * Reports the favourite event with item, which may be another object than this, and only when
     * adding; removal is not reported. Either way this track's own state is set.
     */
    @Override
    public void setFavoriteWithMetrica(@Nullable IFavoritablePlaylistUnit item, boolean isFavorite) {
        if (isFavorite) {
            EventReporter.report(PlayerEvents.FAVORITE, EventContent.from(item));
        }
        setFavorite(isFavorite);
    }

    /**
     * getClass rules out subclasses, so a FavoritePodcastTrack never equals a PodcastTrack with
     * the same fields; duration and favourite state are left out.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        PodcastTrack track = (PodcastTrack) object;
        return id == track.id &&
                podcastId == track.podcastId &&
                time == track.time &&
                isNew == track.isNew &&
                Objects.equals(title, track.title) &&
                Objects.equals(song, track.song) &&
                Objects.equals(image600, track.image600) &&
                Objects.equals(link, track.link) &&
                Objects.equals(playlist, track.playlist);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, podcastId, title, song, image600, link, playlist, time, isNew);
    }
}
