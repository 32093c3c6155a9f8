package com.evroren.recradio.util.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.evroren.recradio.App
import com.evroren.recradio.data.model.sku.SkuData
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.room.room.implementation.sku.SkuDataRepository
import timber.log.Timber

/**
 * Premium comes from the signed-in user as the server reports it. The store's subscription
 * products are cached in the SkuData table for the premium screens.
 */
object SubscriptionHelper {

    /**
     * Product ids of the month and year subscriptions.
     */
    private val SUBSCRIPTION_SKUS = listOf("premium_month", "premium_year")

    @JvmStatic
    fun getInstance(): SubscriptionHelper = this

    @JvmStatic
    val isPremium: Boolean
        get() = SessionService.session?.user?.isPremium == true

    /**
     * Asks the store for the subscription products and replaces the cached rows with them. When
     * the store cannot be reached the cache is left as it is.
     */
    @JvmStatic
    fun updateSkuDatas() {
        val client = BillingClient.newBuilder(App.context)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Timber.v("billing: %s", billingResult.debugMessage)
                    client.endConnection()
                    return
                }
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(SUBSCRIPTION_SKUS)
                    .setType(BillingClient.SkuType.SUBS)
                    .build()
                client.querySkuDetailsAsync(params) { result, details ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                        SkuDataRepository(App.context).replace(details.map {
                            SkuData().apply {
                                sku = it.sku
                                description = it.description
                                price = it.price
                                title = it.title
                                type = it.type
                            }
                        })
                    }
                    client.endConnection()
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }
}
