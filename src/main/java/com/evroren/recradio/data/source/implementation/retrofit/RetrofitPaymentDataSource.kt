/*
 * Implements IPaymentRemoteDataSource over PaymentApi: a Play Billing purchase is checked on the
 * server, and a subscription can be cancelled. Each is a Single that sends its request on
 * subscribe, and Kotlin's object gives one shared instance.
 */
package com.evroren.recradio.data.source.implementation.retrofit

import com.android.billingclient.api.Purchase
import com.evroren.recradio.data.model.payment.PaymentValidationResponse
import com.evroren.recradio.data.model.subscription.CancelSubscriptionResponse
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.PaymentApi
import com.evroren.recradio.data.source.remote.IPaymentRemoteDataSource
import io.reactivex.Single

/**
 * Holds no state. Each call looks up PaymentApi through ApiClient.
 */
object RetrofitPaymentDataSource : IPaymentRemoteDataSource {
    /**
     * Only the purchase token leaves the device, as the form field that PaymentApi names.
     */
    override fun validate(purchase: Purchase): Single<PaymentValidationResponse> =
        ApiClient.getService(PaymentApi::class.java).validate(purchase.purchaseToken)

    override fun cancelSubscription(): Single<CancelSubscriptionResponse> =
        ApiClient.getService(PaymentApi::class.java).cancelSubscription()
}
