package com.evroren.recradio.data.model.subscription;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to cancelling the premium subscription: {request: true|false}.
 */
public class CancelSubscriptionResponse {

    @SerializedName("request")
    boolean request;

    public boolean getRequest() {
        return request;
    }
}
