/*
 * Maps a radio station from the server's JSON and the station table, and acts as a playable,
 * favouritable playlist unit. A static set of favourite ids mirrors the stored favourite stations.
 * Loading the class posts an observer on the repository's LiveData to the main thread, and each
 * emission rebuilds the set and calls every registered listener. isFavorite reads that set, while
 * setFavorite only writes the repository, so a change shows up after the next emission.
 * getMediaUrl picks a stream by the bitrate that BitrateManager holds.
 */
package com.evroren.recradio.data.model.stations;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.util.EventContent;
import com.evroren.recradio.util.EventReporter;
import com.evroren.recradio.util.PlayerEvents;
import com.evroren.recradio.util.manager.BitrateManager;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * A radio station as the server sends it and the station table stores it. Favourite state follows
 * the stored favourite stations, as for Track.
 */
@Entity(tableName = "station")
public class Station extends BasePlaylistUnit implements IFavoritablePlaylistUnit {

    /**
     * Bound to the main looper because observeForever must be called on the main thread, while
     * class loading can happen on any thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static final FavoriteStationRepository favoriteStationRepository = new FavoriteStationRepository(App.getContext());

    /**
     * The set holds listeners strongly until they are removed, so each add needs a matching
     * remove.
     */
    private static final Set<IFavoritablePlaylistUnit.FavoriteChangeListener> favoriteChangeListeners = new HashSet<>();

    /**
     * Empty until the repository's first emission, so isFavorite returns false for every station
     * before then.
     */
    private static final Set<Long> favoriteStationIds = new HashSet<>();

    @PrimaryKey
    @SerializedName("id")
    public long id;

    @SerializedName("prefix")
    public String prefix;

    @SerializedName("title")
    public String title;

    /**
     * Non-null, with an empty default in both the field and the column; getAlbum and getSubtitle
     * return it.
     */
    @NonNull
    @ColumnInfo(defaultValue = "")
    @SerializedName("tooltip")
    public String tooltip = "";

    @SerializedName("icon_gray")
    public String iconGray;

    @SerializedName("icon_fill_white")
    public String iconFillWhite;

    @SerializedName("stream_64")
    public String stream64;

    @SerializedName("stream_128")
    public String stream128;

    @SerializedName("stream_320")
    public String stream320;

    @SerializedName("stream_hls")
    public String streamHls;

    @SerializedName("bg_image")
    public String bgImage;

    @SerializedName("new")
    public boolean isNew;

    /**
     * The ids of the style tags (stationTag) that the station belongs to.
     */
    @TypeConverters(TagIdsConverter.class)
    @SerializedName("tags")
    public List<Long> tags;

    static {
        // Posted through the handler rather than observed here, so the observer is registered on
        // the main thread after the class finishes loading.
        handler.post(Station::observeFavoriteRepository);
    }

    // Loading the class starts observing the stored favourites.
    public static void init() {
    }

    public static FavoriteStationRepository getFavoriteStationRepository() {
        return favoriteStationRepository;
    }

    public static void addFavoriteChangeListener(@NonNull IFavoritablePlaylistUnit.FavoriteChangeListener listener) {
        favoriteChangeListeners.add(listener);
    }

    public static void removeFavoriteChangeListener(@NonNull IFavoritablePlaylistUnit.FavoriteChangeListener listener) {
        favoriteChangeListeners.remove(listener);
    }

    private static void observeFavoriteRepository() {
        favoriteStationRepository.get().observeForever(Station::applyFavoriteStationIds);
    }

    /**
     * Replaces the set wholesale, and a null list clears every favourite. Listeners are then
     * called with no argument and must re-read isFavorite.
     */
    private static void applyFavoriteStationIds(List<FavoriteStation> favoriteStations) {
        favoriteStationIds.clear();
        if (favoriteStations != null) {
            for (FavoriteStation favoriteStation : favoriteStations) {
                favoriteStationIds.add(favoriteStation.getId());
            }
        }
        for (IFavoritablePlaylistUnit.FavoriteChangeListener listener : favoriteChangeListeners) {
            listener.changed();
        }
    }

    public Station() {
    }

    @Override
    public long getId() {
        return id;
    }

    public String getPrefix() {
        return prefix;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /** The grid's tile title: the server sends one title, which the tile shows whole. */
    public String getShortTitle() {
        return title;
    }

    @NonNull
    public String getTooltip() {
        return tooltip;
    }

    public String getIconGray() {
        return iconGray;
    }

    public String getIconFillWhite() {
        return iconFillWhite;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getStreamHls() {
        return streamHls;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Changes only this object; nothing here writes the flag to the table.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * The stream of the chosen bitrate: 0 low, 1 medium, 2 high.
     */
    @Override
    public String getMediaUrl() {
        // Any value other than 0 or 2 falls to the medium stream: 0 gives stream64, 2 gives
        // stream320, and 1 or 5 give stream128.
        switch (BitrateManager.getInstance().getBitrate()) {
            case 0:
                return stream64;
            case 2:
                return stream320;
            default:
                return stream128;
        }
    }

    @Override
    public String getDownloadedMediaUri() {
        // Null for every station, so no local file is offered.
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        return iconFillWhite;
    }

    @Override
    public String getArtworkUrl() {
        return iconGray;
    }

    /**
     * The media metadata slots are filled from station fields: the tooltip serves as album and
     * subtitle, and the title as artist.
     */
    @Override
    public String getAlbum() {
        return tooltip;
    }

    @Override
    public String getArtist() {
        return title;
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return tooltip;
    }

    @Override
    public boolean isStreamItem() {
        return true;
    }

    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit other) {
        // Matches on id only. The same station with changed streams or titles still counts as the
        // playing item, though equals would call them different.
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        return id == ((Station) other).id;
    }

    @Override
    public boolean isFavorite() {
        return favoriteStationIds.contains(id);
    }

    @Override
    public void setFavorite(boolean favorite) {
        if (favorite) {
            // Inserts an id-only row, so its position is -1 and its sync status NONE.
            favoriteStationRepository.insert(new FavoriteStation(id));
        } else {
            favoriteStationRepository.delete(id);
        }
    }

    @Override
    public boolean isFavoritable() {
        return true;
    }

    @Override
    public SnackBarData getAddText(Context context) {
        // Pairs the CHANNEL id of EnuqieIdSnackBar with the favorites_station_added string.
        return new SnackBarData(EnuqieIdSnackBar.CHANNEL.getId(), context.getString(R.string.favorites_station_added));
    }

    @Override
    public void setFavoriteWithMetrica(@Nullable IFavoritablePlaylistUnit item, boolean isFavorite) {
        // Only additions are reported, and a removal goes straight to setFavorite. The event
        // describes item, which may differ from this station.
        if (isFavorite) {
            EventReporter.report(PlayerEvents.FAVORITE, EventContent.from(item));
        }
        setFavorite(isFavorite);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        Station station = (Station) object;
        // Every mapped field takes part, tags included, and hashCode hashes the same thirteen
        // values.
        return id == station.id &&
                isNew == station.isNew &&
                Objects.equals(prefix, station.prefix) &&
                Objects.equals(title, station.title) &&
                Objects.equals(tooltip, station.tooltip) &&
                Objects.equals(iconGray, station.iconGray) &&
                Objects.equals(iconFillWhite, station.iconFillWhite) &&
                Objects.equals(stream64, station.stream64) &&
                Objects.equals(stream128, station.stream128) &&
                Objects.equals(stream320, station.stream320) &&
                Objects.equals(streamHls, station.streamHls) &&
                Objects.equals(bgImage, station.bgImage) &&
                Objects.equals(tags, station.tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, prefix, title, tooltip, iconGray, iconFillWhite, stream64, stream128, stream320, streamHls, bgImage, isNew, tags);
    }
}
