/*
 * Declares the remote calls that validate a billing Purchase and cancel a subscription, each
 * returning a Single with the server response.
 */
package com.evroren.recradio.data.source.remote

import com.android.billingclient.api.Purchase
import com.evroren.recradio.data.model.payment.PaymentValidationResponse
import com.evroren.recradio.data.model.subscription.CancelSubscriptionResponse
import io.reactivex.Single

interface IPaymentRemoteDataSource {
    fun validate(purchase: Purchase): Single<PaymentValidationResponse>
    fun cancelSubscription(): Single<CancelSubscriptionResponse>
}
