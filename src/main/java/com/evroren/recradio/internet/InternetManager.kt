/*
 * Registers one callback with ConnectivityManager for the network request from InternetFactory and
 * exposes that callback's network result. registerCallback and unregisterCallback share the same
 * callback object, so calls must alternate.
 */
package com.evroren.recradio.internet

import android.content.Context
import android.net.ConnectivityManager
import com.evroren.recradio.internet.NetworkResult

class InternetManager(context: Context) {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val factory: InternetFactory = InternetFactory()
    private val callback: InternetCallback = InternetCallback()

    val result: NetworkResult
        get() = callback.getNetworkResult()

    fun registerCallback() {
        connectivityManager.registerNetworkCallback(
            factory.networkRequest(),
            callback
        )
    }

    /**
     * Unregistering a callback that is not registered throws IllegalArgumentException.
     */
    fun unregisterCallback(){
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
