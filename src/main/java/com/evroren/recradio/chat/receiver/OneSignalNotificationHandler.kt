package com.evroren.recradio.chat.receiver

import android.content.Intent
import com.evroren.recradio.App
import com.evroren.recradio.activity.main.MainActivity
import com.onesignal.OSNotificationOpenedHandler
import com.onesignal.OSNotificationOpenedResult

/**
 * A push whose data carries a "link" opens the main screen with that link; any other opened push
 * goes on to MessageReceiver, within this app only.
 */
class OneSignalNotificationHandler : OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val context = App.context
        val link = result.notification?.additionalData?.optString("link").orEmpty()
        if (link.isNotEmpty()) {
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("link", link)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        context.sendBroadcast(Intent(ACTION).setPackage(context.packageName))
    }

    companion object {
        const val ACTION = "one_signal_message_notification_action"
    }
}
