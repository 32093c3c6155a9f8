/*
 * Creates a GMS or HMS repository chosen by name and hands dynamic-link handling to a new
 * StoreService, forwarding each resolved Uri to the caller's action.
 */
package com.evroren.recradio.util.services

import android.content.Context
import android.net.Uri
import enties.DynamicCheckLinkData
import enties.DynamicLinkData
import store.StoreService

class MobileServiceWrapper {

    fun initialRepository(nameService: String, context: Context) {
        // Only the exact strings GMS and HMS match; any other name creates nothing.
        when (nameService) {
            "GMS" -> {
                GMSRepository(context)
            }
            "HMS" -> {
                HMSRepository(context)
            }
        }
    }

    fun onNewDynamicLink(data: DynamicLinkData, action: (Uri) -> Unit) {
        // A new StoreService is built on each call.
        StoreService().buildOnNewDynamicLinks(data) { uri -> action(uri) }
    }

    fun checkDynamicLinks(data: DynamicCheckLinkData, action: (Uri) -> Unit) {
        StoreService().checkDynamicLink(data) { uri -> action(uri) }
    }
}
