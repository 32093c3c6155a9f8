package com.evroren.recradio.data.model.general;

import com.google.gson.annotations.SerializedName;

/**
 * A plain answer that only says whether the request was done.
 */
public class GeneralResponse {

    @SerializedName("result")
    Object result;

    public Object getResult() {
        return result;
    }
}
