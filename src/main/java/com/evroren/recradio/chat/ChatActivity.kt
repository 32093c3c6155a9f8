/*
 * Hosts ChatFragment in a single container view.
 */
package com.evroren.recradio.chat

import android.os.Bundle
import com.evroren.recradio.chat.common.BaseChatActivity
import com.evroren.recradio.databinding.ChatActivityChatBinding

/**
 * The chat with the studio.
 */
class ChatActivity : BaseChatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ChatActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so no second copy is stacked.
        if (savedInstanceState == null) {
            replaceFragment(ChatFragment(), binding.container.id)
        }
    }
}
