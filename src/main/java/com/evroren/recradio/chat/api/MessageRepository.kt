package com.evroren.recradio.chat.api

import android.content.Context
import androidx.lifecycle.LiveData
import com.evroren.recradio.chat.database.AppDatabase
import com.evroren.recradio.chat.database.Message
import com.evroren.recradio.chat.database.UnsentMessage
import com.evroren.recradio.chat.util.Preferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID

/**
 * Stores the chat's messages and the user's unsent ones, and counts the unread messages. The
 * socket calls it from its own threads; every database call here blocks, so the UI only reads the
 * LiveData.
 */
class MessageRepository(val context: Context, db: AppDatabase) {

    private val messageDao = db.messageDao()
    private val unsentMessageDao = db.unsentMessageDao()
    private val unreadSubject = BehaviorSubject.createDefault(0)

    var unreadCount: Int
        get() = unreadSubject.value ?: 0
        set(value) = unreadSubject.onNext(value)

    val unsentMessages: List<UnsentMessage>
        get() = unsentMessageDao.getAll()

    val messages: LiveData<List<Message>>
        get() = messageDao.getAll()

    val unsentMessagesLiveData: LiveData<List<UnsentMessage>>
        get() = unsentMessageDao.observeAll()

    fun getUnreadObservable(): Observable<Int> = unreadSubject

    fun incrementUnreadCount() {
        unreadCount += 1
    }

    /**
     * A client id is made once per install; each message adds the next index to it.
     */
    @Synchronized
    fun getNextClientMessageId(context: Context): String {
        var clientId = Preferences.getClientId(context)
        if (clientId.isNullOrEmpty()) {
            clientId = UUID.randomUUID().toString()
            Preferences.setClientId(context, clientId)
        }
        val index = Preferences.getClientMessageIdIndex(context) + 1
        Preferences.setClientMessageIdIndex(context, index)
        return "$clientId-$index"
    }

    fun notifyMessageSend(message: UnsentMessage) {
        unsentMessageDao.insert(message)
    }

    /**
     * Called when the audio of a voice message is uploaded.
     */
    fun notifyUpdateMessage(message: UnsentMessage) {
        unsentMessageDao.updateAudio(message.client_id, message.audio)
    }

    fun notifyMessageWasSent(clientId: String) {
        unsentMessageDao.delete(clientId)
    }

    fun notifyNewMessages(messages: ArrayList<Message>) {
        messageDao.insert(messages)
    }

    fun notifyNewMessage(message: Message) {
        messageDao.insert(message)
    }

    fun removeChatDb(): Completable = Completable.fromAction {
        messageDao.deleteAll()
        unsentMessageDao.deleteAll()
        Preferences.setLastMessageId(context, 0)
        unreadCount = 0
    }
}
