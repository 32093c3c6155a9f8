/*
 * Wraps the result object of a payment validation reply so that callers always get a result
 * object, even when the reply lacks it.
 */
package com.evroren.recradio.data.model.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentValidationResponse {
    @SerializedName("result")
    PaymentValidationResult paymentValidationResult;

    public PaymentValidationResult getPaymentValidationResult() {
        // A missing result gives a fresh default object on every call (not premium, expire time 0,
        // no expire date), and it is not stored back into the field.
        if (paymentValidationResult == null) {
            return new PaymentValidationResult();
        } else {
            return paymentValidationResult;
        }
    }
}
