package com.evroren.recradio.data.model;

import androidx.annotation.Nullable;

import com.devbrackets.android.playlistcore.api.PlaylistItem;

/**
 * An item the player can play: a station, a track, a podcast track or a record.
 */
public abstract class BasePlaylistUnit implements PlaylistItem {

    public static final int MEDIA_TYPE_AUDIO = 1;

    public long duration;

    public abstract boolean isSamePlayItem(@Nullable BasePlaylistUnit other);

    public abstract boolean isStreamItem();

    @Nullable
    public abstract String getSubtitle();

    /**
     * Items without a media URL are left out of a playlist.
     */
    public boolean isPlayable() {
        String mediaUrl = getMediaUrl();
        return mediaUrl != null && !mediaUrl.isEmpty();
    }

    @Override
    public int getMediaType() {
        return MEDIA_TYPE_AUDIO;
    }

    @Override
    public boolean getDownloaded() {
        return getDownloadedMediaUri() != null;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
