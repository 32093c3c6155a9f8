package com.evroren.recradio.data.model.meta;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Now-playing data of every station: {result: [{id, track}]}.
 */
public class MetaResponse {

    @SerializedName("result")
    List<CurrentTrack> result;

    public List<CurrentTrack> getResult() {
        return result == null ? new ArrayList<>() : result;
    }
}
