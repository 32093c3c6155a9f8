/*
 * Gson maps the top-level result object here; getAdvertisementData returns null when the answer
 * has no result.
 */
package com.evroren.recradio.data.model.advertisement;

import com.google.gson.annotations.SerializedName;

/**
 * {result: {ad settings}}.
 */
public class AdvertisementResponse {

    @SerializedName("result")
    AdvertisementData result;

    public AdvertisementData getAdvertisementData() {
        return result;
    }
}
