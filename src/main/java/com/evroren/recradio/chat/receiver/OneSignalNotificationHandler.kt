package com.evroren.recradio.chat.receiver

import android.content.Intent
import com.evroren.recradio.App
import com.onesignal.OSNotificationOpenedHandler
import com.onesignal.OSNotificationOpenedResult

/**
 * Hands an opened push on to MessageReceiver, within this app only.
 */
class OneSignalNotificationHandler : OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val context = App.context
        context.sendBroadcast(Intent(ACTION).setPackage(context.packageName))
    }

    companion object {
        const val ACTION = "one_signal_message_notification_action"
    }
}
