/*
 * Declares purchase validation, which sends the purchase token as a form field, and subscription
 * cancellation, a POST with no arguments. Both answer as Singles.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.payment.PaymentValidationResponse;
import com.evroren.recradio.data.model.subscription.CancelSubscriptionResponse;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaymentApi {
    @FormUrlEncoded
    @POST("payment/validate")
    Single<PaymentValidationResponse> validate(@Field("token") String purchaseToken);

    @POST("payment/cancel")
    Single<CancelSubscriptionResponse> cancelSubscription();
}
