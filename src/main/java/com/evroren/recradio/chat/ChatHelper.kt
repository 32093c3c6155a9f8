package com.evroren.recradio.chat

import android.content.Context
import android.content.Intent
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneActivity
import com.evroren.recradio.chat.util.Preferences

class ChatHelper {
    companion object {
        /**
         * The chat needs a confirmed phone; until then the phone confirmation opens, and it goes
         * on to the chat.
         */
        fun requestChatIntent(context: Context): Intent {
            if (Preferences.isPhoneConfirmed(context)) {
                return Intent(context, ChatActivity::class.java)
            }
            return Intent(context, RequestPhoneActivity::class.java)
                    .putExtra("phone", Preferences.getPhone(context))
                    .putExtra("fromScreen", "fromChat")
        }
    }
}
