package com.evroren.recradio.chat.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evroren.recradio.chat.ChatHelper

/**
 * Opens the chat when the user opens a push about a chat message.
 */
class MessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.startActivity(ChatHelper.requestChatIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
