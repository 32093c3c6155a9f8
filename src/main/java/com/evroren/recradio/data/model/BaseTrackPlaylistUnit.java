package com.evroren.recradio.data.model;

import android.content.Context;

/**
 * A playlist unit with an artist and a song: a track, a podcast track or a record.
 */
public abstract class BaseTrackPlaylistUnit extends BasePlaylistUnit {

    public abstract boolean isShareable();

    /**
     * "Title - Subtitle" followed by the media link, for the share sheet.
     */
    public String getShareString(Context context) {
        return getTitle() + " - " + getSubtitle() + " " + getMediaUrl();
    }
}
