package com.evroren.recradio.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;

/**
 * What an analytics event is about: the title of the item played or made a favourite.
 */
public class EventContent {

    @Nullable
    private final String value;

    private EventContent(@Nullable String value) {
        this.value = value;
    }

    /**
     * Null for an item without a title, which is not reported.
     */
    @Nullable
    public static EventContent forPlay(@NonNull BasePlaylistUnit item) {
        String title = item.getTitle();
        return title == null ? null : new EventContent(title);
    }

    @NonNull
    public static EventContent from(@Nullable IFavoritablePlaylistUnit item) {
        return new EventContent(item instanceof PlaylistItem ? ((PlaylistItem) item).getTitle() : null);
    }

    @Nullable
    public String getValue() {
        return value;
    }
}
