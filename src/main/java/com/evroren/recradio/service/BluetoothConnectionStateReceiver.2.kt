package com.evroren.recradio.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evroren.recradio.App
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.manager.BluetoothStateManager
import unnamed.Logging

/**
 * Acts only while the playlist is playing. Both connect and disconnect record the new state and
 * pause playback.
 */
class BluetoothConnectionStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logging.logger.v("BluetoothConnectionStateReceiver: " + intent + "; " + App.getPlaylistManager().isPlaying())

        val action = intent.action
        if (action != null) {
            Logging.logger.v("BluetoothConnectionStateReceiver: " + action + "; " + App.getPlaylistManager().isPlaying())
            if (App.getPlaylistManager().isPlaying()) {
                // A missing extra gives -1. That value, like the connecting and disconnecting
                // states, matches no branch and is ignored.
                val bluetoothConnectionState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1)
                when (bluetoothConnectionState) {
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        BluetoothStateManager.toggleBluetoothState(false)
                        PlayHelper.getInstance().pause()
                    }
                    BluetoothProfile.STATE_CONNECTED -> {
                        BluetoothStateManager.toggleBluetoothState(true)
                        PlayHelper.getInstance().pause()
                    }
                }

            }
        }
    }
}
