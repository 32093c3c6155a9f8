package com.evroren.recradio.util.manager

/**
 * Whether a Bluetooth audio device is connected, as the connection-state receiver last saw it.
 */
object BluetoothStateManager {

    var isConnected = false
        private set

    fun setBluetoothConnected(connected: Boolean) {
        isConnected = connected
    }
}
