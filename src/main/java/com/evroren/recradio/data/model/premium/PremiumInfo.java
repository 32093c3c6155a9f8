/*
 * Holds a user's premium period and its date_time as the raw strings the server sends; being
 * Serializable, it can be passed whole in a Bundle.
 */
package com.evroren.recradio.data.model.premium;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The running premium period of a user.
 */
public class PremiumInfo implements Serializable {

    @SerializedName("period")
    String period;

    @SerializedName("date_time")
    String dateTime;

    public String getPeriod() {
        return period;
    }

    public String getDateTime() {
        return dateTime;
    }
}
