/*
 * Holds one podcast as parsed from the server and stored in the podcast table, along with its
 * episodes when the response carries items. Like PodcastTrack, it keeps a static set of followed
 * podcast ids, filled by an observeForever that loading the class posts to the main looper. Each
 * emitted list of FavoritePodcast rows rebuilds the set and calls every listener. setFavorite
 * writes FavoritePodcast rows only, so isFavorite changes after the next emitted list.
 */
package com.evroren.recradio.data.model.podcasts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio.util.EventContent;
import com.evroren.recradio.util.EventReporter;
import com.evroren.recradio.util.PlayerEvents;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * A podcast as the server sends it and the podcast table stores it. Following a podcast makes it a
 * favourite; the state follows the stored favourite podcasts, as for Track.
 */
@Entity(tableName = "podcast")
public class Podcast implements IFavoritablePlaylistUnit {

    /**
     * observeForever must run on the main thread, hence the post from the static block.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static final FavoritePodcastRepository favoritePodcastRepository = new FavoritePodcastRepository(App.getContext());

    /**
     * Static and strong: a listener stays referenced until removeFavoriteChangeListener is called.
     */
    private static final Set<IFavoritablePlaylistUnit.FavoriteChangeListener> favoriteChangeListeners = new HashSet<>();

    private static final Set<Long> favoritePodcastIds = new HashSet<>();

    @PrimaryKey
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("cover")
    public String cover;

    @SerializedName("description")
    public String description;

    @ColumnInfo(defaultValue = "0")
    @SerializedName("new")
    public boolean isNew;

    /**
     * new_tracks_count and track_count default to 0 in the table, and Gson leaves 0 when the key
     * is missing.
     */
    @ColumnInfo(name = "new_tracks_count", defaultValue = "0")
    @SerializedName("new_tracks_count")
    public int newTracksCount;

    @ColumnInfo(defaultValue = "0")
    @SerializedName("track_count")
    public int trackCount;

    /**
     * Ignored by Room, so tracks exist only on objects parsed from a response with items; a
     * podcast read from the table has null here.
     */
    @Ignore
    @SerializedName("items")
    public List<PodcastTrack> tracks;

    static {
        handler.post(Podcast::observeFavoriteRepository);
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
        favoritePodcastRepository.get().observeForever(Podcast::applyFavoritePodcastIds);
    }

    /**
     * A null list empties the set, and listeners are called even then. E.g. rows for podcasts 3
     * and 7 make isFavorite true only for ids 3 and 7.
     */
    private static void applyFavoritePodcastIds(List<FavoritePodcast> favoritePodcasts) {
        favoritePodcastIds.clear();
        if (favoritePodcasts != null) {
            for (FavoritePodcast favoritePodcast : favoritePodcasts) {
                favoritePodcastIds.add(favoritePodcast.getId());
            }
        }
        for (IFavoritablePlaylistUnit.FavoriteChangeListener listener : favoriteChangeListeners) {
            listener.changed();
        }
    }

    public Podcast() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getNewTracksCount() {
        return newTracksCount;
    }

    public int getTrackCount() {
        return trackCount;
    }

    /**
     * Never null: a response without items gives an empty list.
     */
    @NonNull
    public List<PodcastTrack> getTracks() {
        // The empty list is new on each call and is not stored, so adding to it does not change
        // tracks.
        return tracks == null ? new ArrayList<>() : tracks;
    }

    @Override
    public boolean isFavorite() {
        return favoritePodcastIds.contains(id);
    }

    /**
     * A new FavoritePodcast(id) carries count 0 and status NONE; deletion goes by id alone.
     */
    @Override
    public void setFavorite(boolean favorite) {
        if (favorite) {
            favoritePodcastRepository.insert(new FavoritePodcast(id));
        } else {
            favoritePodcastRepository.delete(id);
        }
    }

    @Override
    public boolean isFavoritable() {
        return true;
    }

    @Override
    public SnackBarData getAddText(Context context) {
        return new SnackBarData(EnuqieIdSnackBar.PODCAST.getId(), context.getString(R.string.favorites_podcast_added));
    }

    /**
     * The event uses item, which may differ from this, and fires only when following.
     */
    @Override
    public void setFavoriteWithMetrica(@Nullable IFavoritablePlaylistUnit item, boolean isFavorite) {
        if (isFavorite) {
            EventReporter.report(PlayerEvents.FAVORITE, EventContent.from(item));
        }
        setFavorite(isFavorite);
    }

    /**
     * tracks are left out, so a podcast parsed with items equals its stored row when the other
     * fields match; getClass excludes subclasses.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        Podcast podcast = (Podcast) object;
        return id == podcast.id &&
                isNew == podcast.isNew &&
                newTracksCount == podcast.newTracksCount &&
                trackCount == podcast.trackCount &&
                Objects.equals(name, podcast.name) &&
                Objects.equals(cover, podcast.cover) &&
                Objects.equals(description, podcast.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, cover, description, isNew, newTracksCount, trackCount);
    }
}
