package com.evroren.recradio.chat

import android.os.Bundle
import com.evroren.recradio.chat.common.BaseChatActivity
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.databinding.ChatActivityChatBinding

/**
 * The chat with the studio.
 */
class ChatActivity : BaseChatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chat needs a confirmed phone; the confirmation comes back here when done.
        if (!Preferences.isPhoneConfirmed(this)) {
            startActivity(ChatHelper.requestChatIntent(this))
            finish()
            return
        }
        val binding = ChatActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            replaceFragment(ChatFragment(), binding.container.id)
        }
    }
}
