/*
 * Wraps the parsed banner list; getResult gives a new empty list, never null, when result is
 * missing.
 */
package com.evroren.recradio.data.model.banners;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * {result: [banner, ...]}.
 */
public class BannersResponse {

    @SerializedName("result")
    List<Banner> result;

    public List<Banner> getResult() {
        return result == null ? new ArrayList<>() : result;
    }
}
