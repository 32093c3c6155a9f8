package com.evroren.recradio.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.snackbar.SnackBarData;

/**
 * A playlist unit that the user can add to or remove from favourites.
 */
public interface IFavoritablePlaylistUnit {

    boolean isFavorite();

    void setFavorite(boolean favorite);

    boolean isFavoritable();

    SnackBarData getAddText(Context context);

    void setFavoriteWithMetrica(@Nullable IFavoritablePlaylistUnit item, boolean isFavorite);

    interface FavoriteChangeListener {
        void changed();
    }
}
