package com.evroren.recradio.chat.item

import com.evroren.recradio.chat.database.Message
import com.evroren.recradio.chat.database.MessageEntity
import com.evroren.recradio.chat.database.UnsentMessage
import unnamed.BaseItem

/**
 * One row of the chat: a day's date (data is the text) or a message (data is the message).
 */
class ChatItem(data: Any, val type: Int) : BaseItem(data) {

    val message: MessageEntity?
        get() = data as? MessageEntity

    val isUnsent: Boolean
        get() = data is UnsentMessage

    companion object {
        const val DATE = 0
        const val INCOME = 1
        const val OUT_TEXT = 2
        const val OUT_AUDIO = 3

        fun of(message: MessageEntity): ChatItem = ChatItem(message, when {
            message is Message && message.isIncome -> INCOME
            message.isAudio -> OUT_AUDIO
            else -> OUT_TEXT
        })
    }
}
