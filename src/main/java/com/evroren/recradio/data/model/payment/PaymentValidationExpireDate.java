/*
 * Holds the expire_date object of a payment validation reply as Gson reads it: a date string, a
 * numeric timezone type and a timezone name, each returned unchanged by its getter.
 */
package com.evroren.recradio.data.model.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentValidationExpireDate {
    @SerializedName("date")
    String date;
    @SerializedName("timezone_type")
    int timeZoneType;
    @SerializedName("timezone")
    String timezone;

    public String getDate() {
        return date;
    }

    public int getTimeZoneType() {
        return timeZoneType;
    }

    public String getTimezone() {
        return timezone;
    }
}
