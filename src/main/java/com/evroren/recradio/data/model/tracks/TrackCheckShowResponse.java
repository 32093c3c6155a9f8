package com.evroren.recradio.data.model.tracks;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the sent tracks that are to be hidden: {result: [id, ...]}.
 */
public class TrackCheckShowResponse {

    @SerializedName("result")
    List<Long> result;

    public List<Long> getResult() {
        return result == null ? new ArrayList<>() : result;
    }
}
