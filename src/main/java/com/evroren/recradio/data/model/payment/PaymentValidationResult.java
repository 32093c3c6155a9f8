/*
 * Holds the premium flag and expiry of a payment validation result, which Gson fills from the
 * is_premium, expire_time and expire_date keys.
 */
package com.evroren.recradio.data.model.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentValidationResult {
    /**
     * When a key is absent Gson leaves the Java default, so callers see false, 0 or a null expire
     * date.
     */
    @SerializedName("is_premium")
    boolean isPremium;

    @SerializedName("expire_time")
    long expireTime;

    @SerializedName("expire_date")
    PaymentValidationExpireDate expireDate;

    public boolean isPremium() {
        return isPremium;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public PaymentValidationExpireDate getExpireDate() {
        return expireDate;
    }
}
