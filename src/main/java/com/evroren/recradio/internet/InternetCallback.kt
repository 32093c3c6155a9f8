package com.evroren.recradio.internet

import android.net.ConnectivityManager
import android.net.Network
import com.evroren.recradio.util.SharedPrefsHelper

/**
 * Keeps the last network state and stores it for the player, which reads it from
 * SharedPrefsHelper.
 */
class InternetCallback : ConnectivityManager.NetworkCallback() {

    private var networkResult = NetworkResult.CONNECTED

    fun getNetworkResult(): NetworkResult = networkResult

    override fun onAvailable(network: Network) {
        setResult(NetworkResult.CONNECTED)
    }

    override fun onLost(network: Network) {
        setResult(NetworkResult.DISCONNECTED)
    }

    private fun setResult(result: NetworkResult) {
        networkResult = result
        SharedPrefsHelper.setStateInternet(result)
    }
}
