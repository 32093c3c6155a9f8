/*
 * Builds a NetworkRequest for unrestricted, internet-capable networks on Wi-Fi, Bluetooth,
 * cellular, VPN or Ethernet.
 */
package com.evroren.recradio.internet

import android.net.NetworkCapabilities
import android.net.NetworkRequest

class InternetFactory {

    /**
     * Both capabilities are required, but the transports are alternatives, so a network on any one
     * of them matches.
     */
    fun networkRequest(): NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .build()
}
