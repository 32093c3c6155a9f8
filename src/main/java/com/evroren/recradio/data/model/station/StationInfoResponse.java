/*
 * Top-level station info reply; its history and popular-track getters both read through one result
 * object.
 */
package com.evroren.recradio.data.model.station;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationInfoResponse {

    @SerializedName("result")
    StationInfoResult result;

    public StationInfoResult getResult() {
        // A missing result is created once and kept in the field, so later calls, including
        // getHistory and getTop, share that same object.
        if (result == null) {
            result = new StationInfoResult();
        }
        return result;
    }

    public List<Track> getHistory() {
        return getResult().getHistory();
    }

    public List<Track> getTop() {
        return getResult().getTop();
    }

}
