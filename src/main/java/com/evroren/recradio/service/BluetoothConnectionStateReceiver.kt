/*
 * Reacts to Bluetooth connection-state broadcasts while playback is running. It reads the
 * connection state extra, records connected or disconnected in BluetoothStateManager, and pauses
 * the player through PlayHelper in either case. Nothing happens when the intent has no action or
 * when the playlist manager reports that nothing is playing.
 */
package com.evroren.recradio.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evroren.recradio.App
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.manager.BluetoothStateManager
import timber.log.Timber

class BluetoothConnectionStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.v("BluetoothConnectionStateReceiver: " + intent + "; " + App.playlistManager.isPlaying)

        val action = intent.action
        if (action != null) {
            Timber.v("BluetoothConnectionStateReceiver: " + action + "; " + App.playlistManager.isPlaying)
            if (App.playlistManager.isPlaying) {
                // -1 marks a missing extra; it and the connecting or disconnecting states match no
                // branch and are ignored.
                val bluetoothConnectionState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1)
                when (bluetoothConnectionState) {
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        BluetoothStateManager.setBluetoothConnected(false)
                        PlayHelper.getInstance().pause()
                    }
                    BluetoothProfile.STATE_CONNECTED -> {
                        BluetoothStateManager.setBluetoothConnected(true)
                        PlayHelper.getInstance().pause()
                    }
                }

            }
        }
    }
}

private fun String.isActionDisconnected(): Boolean {
    return this == BluetoothDevice.ACTION_ACL_DISCONNECTED ||
            this == BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED
}
