package com.evroren.recradio.service

import android.bluetooth.BluetoothDevice

/**
 * True both for a completed disconnect and for a pending disconnect request.
 */
private fun String.isActionDisconnected(): Boolean {
    return this == BluetoothDevice.ACTION_ACL_DISCONNECTED ||
            this == BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED
}
