package com.evroren.recradio.data.model.favorites;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a favourites sync: the server's sync date, or null when nothing is left to sync.
 */
public class SyncFavoritesResponse {

    @SerializedName("result")
    Long result;

    public Long getResult() {
        return result;
    }
}
