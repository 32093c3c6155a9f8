/*
 * Keeps the stored push player id in step with the device's OneSignal subscription.
 */
package com.evroren.recradio.chat.receiver

import android.text.TextUtils
import com.evroren.recradio.App
import com.evroren.recradio.chat.util.Preferences
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges

class OneSignalSubscriptionObserver : OSSubscriptionObserver {
    /**
     * Only the switch from unsubscribed to subscribed stores the device's player id.
     */
    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
        if (!stateChanges.from.isSubscribed && stateChanges.to.isSubscribed) {
            val userId = stateChanges.to.userId
            // TextUtils.equals treats two nulls as equal, and the preference is written only when
            // the id differs, so a repeat subscription with the same id writes nothing.
            if (!TextUtils.equals(userId, Preferences.getPlayerId(App.context))) {
                Preferences.setPlayerId(App.context, userId)
            }
        }
    }
}
