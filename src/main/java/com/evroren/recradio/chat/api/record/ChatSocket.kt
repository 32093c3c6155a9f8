/*
 * Connects to a Socket.IO chat server, adds device identification headers to each transport
 * request, and moves chat messages between the server and MessageRepository. connect() registers
 * the event handlers and opens the socket. On connect, the client asks for initial data, and an
 * "ok" status starts resending the first unsent message. Incoming message, sent and read
 * notifications update the repository, the stored last message id and the registered
 * ChatSocketListeners. Every emit is skipped while `connected` is false, so sends made before the
 * connect event or after a disconnect never reach the server.
 */
package com.evroren.recradio.chat.api.record

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.GsonBuilder
import com.evroren.recradio.chat.api.AudioHelper
import com.evroren.recradio.chat.api.MessageRepository
import com.evroren.recradio.chat.database.Message
import com.evroren.recradio.chat.database.MessageEntity
import com.evroren.recradio.chat.database.UnsentMessage
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.util.UuidHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import io.socket.engineio.client.transports.WebSocket
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.util.Calendar
import java.util.TreeMap
import java.util.concurrent.TimeUnit

class ChatSocket(val context: Context, val messageRepository: MessageRepository) {
    val TAG = "chat_api"

    private val SOCKET_URL = ApiClient.baseUrl("http://chat.example:8090")

    private val GET_INITIAL_DATA_EVENT = "get_initial_data"
    private val GET_MESSAGES_EVENT = "get_messages"
    private val SEND_MESSAGE_EVENT = "post_message"
    private val MESSAGE_NOTIFICATION_EVENT = "message_notification"
    private val MESSAGE_WAS_SEND_NOTIFICATION_EVENT = "message_was_send_notification"
    private val MESSAGE_READ_NOTIFICATION_EVENT = "messages_read_notification"

    val audioApi = AudioApi(context)

    val phoneApi = UserPhoneApi()

    /**
     * Computed on every access, so each request header uses the current value, while playerId
     * below is read once at construction.
     */
    val phone get() = phoneApi.getPhone(context)

    val deviceCode get() = phoneApi.getDeviceCode(context)

    val playerId = Preferences.getPlayerId(context)

    /**
     * Set only by onConnect and onDisconnect, and checked by both emit overloads before anything
     * is sent.
     */
    var connected = false

    /**
     * Callbacks are invoked from inside the socket event handlers, in list order.
     */
    val listeners = ArrayList<ChatSocketListener>()

    val gson = GsonBuilder().create()

    var socket: Socket

    init {
        // These options are built but not passed to IO.socket
        val options = IO.Options()
        options.transports = arrayOf(WebSocket.NAME)
        socket = IO.socket(SOCKET_URL)
    }

    /**
     * Handlers are registered before socket.connect() so that the connect event and the initial
     * data reply that follows it are not missed.
     */
    fun connect() {
        socket.on(GET_INITIAL_DATA_EVENT, onGetInitial)
        socket.on(GET_MESSAGES_EVENT, onGetMessage)
        socket.on(SEND_MESSAGE_EVENT, Emitter.Listener { args ->
        })
        socket.on(MESSAGE_NOTIFICATION_EVENT, onMessageNotification)
        socket.on(MESSAGE_WAS_SEND_NOTIFICATION_EVENT, onMessageWasSendNotification)
        socket.on(MESSAGE_READ_NOTIFICATION_EVENT, onMessageReadNotification)

        socket.on(Socket.EVENT_CONNECT, onConnect)
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect)
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError)
        socket.on(Socket.EVENT_ERROR, onError)

        // Manager.EVENT_TRANSPORT fires for each transport the manager creates, so the headers are
        // also added to transports opened on reconnect.
        socket.io().on(Manager.EVENT_TRANSPORT) { args ->
            val transport = args[0] as Transport
            // Adds device identification headers to every transport request
            transport.on(Transport.EVENT_REQUEST_HEADERS) { args ->
                Log.d(TAG, "Request headers device code = $deviceCode phone = $phone player id = $playerId")
                @Suppress("UNCHECKED_CAST")
                val headers = args[0] as TreeMap<String, List<String?>>
                // Each header value is a single-element list, matching the map type the transport
                // passes in.
                headers["device_code"] = listOf(deviceCode)
                headers["device_id"] = listOf(UuidHelper.getDeviceUuid())
                headers["phone"] = listOf(phone)
                headers["player_id"] = listOf(playerId)
                headers["os"] =  listOf("Android")
            }
            transport.on(Transport.EVENT_CLOSE) { args ->
                Log.d(TAG, "Request close")
            }
        }
        socket.connect()
    }

    /**
     * Only the initial-data and connect handlers are removed; the other handlers stay registered
     * on the socket.
     */
    fun closeSocket() {
        socket.off(GET_INITIAL_DATA_EVENT, onGetInitial)
        socket.off(Socket.EVENT_CONNECT, onConnect)
        socket.disconnect()
    }

    /**
     * Asks for messages after the stored last id; onGetMessage handles the reply.
     */
    fun getMessages() {
        val data = JSONObject()
        data.put("last_message_id", Preferences.getLastMessageId(context))
        emit(GET_MESSAGES_EVENT, data)
    }

    fun sendMessage(text: String) {
        Log.d(TAG, "send message $text")
        // Whole seconds, truncated, so for example 5,999 ms becomes 5.
        val currentTime = TimeUnit.SECONDS.convert(Calendar.getInstance().timeInMillis, TimeUnit.MILLISECONDS)
        val message = UnsentMessage(messageRepository.getNextClientMessageId(context), text, "",
                currentTime)
        sendMessage(message)
    }

    /**
     * The repository is told about the message first, with an empty audio field, so it appears
     * before the upload finishes; nothing is emitted unless the upload succeeds.
     */
    fun sendAudioMessage(clientMessageId: String, file: File) {
        Log.d(TAG, "send audio message $clientMessageId")
        val currentTime = TimeUnit.SECONDS.convert(Calendar.getInstance().timeInMillis, TimeUnit.MILLISECONDS)
        val message = UnsentMessage(clientMessageId, "", "", currentTime)
        // The block runs once on the io scheduler when subscribed; the emitter never signals
        // completion.
        Observable.create<Unit> {
            messageRepository.notifyMessageSend(message)
        }.subscribeOn(Schedulers.io()).subscribe()
        uploadAudioAndSendMessage(file, clientMessageId, currentTime)
    }

    private fun uploadAudioAndSendMessage(file: File, clientMessageId: String, createdAt: Long) {
        audioApi.uploadFile(file,
                {
                    // The upload result string becomes the audio field, and notifyUpdateMessage
                    // passes the completed message to the repository before it is emitted.
                    val message = UnsentMessage(clientMessageId, "", it, createdAt)
                    messageRepository.notifyUpdateMessage(message)
                    val messageJson = createMessageJson(message)
                    Observable.create<Unit> {
                        emit(SEND_MESSAGE_EVENT, messageJson)
                    }.subscribeOn(Schedulers.io()).subscribe()
                },
                {
                })
    }

    /**
     * The repository is notified even when not connected; only the emit is skipped then.
     */
    private fun sendMessage(message: UnsentMessage) {
        val messageJson = createMessageJson(message)
        Observable.create<Unit> {
            messageRepository.notifyMessageSend(message)
            emit(SEND_MESSAGE_EVENT, messageJson)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Audio messages that have not been uploaded yet carry an empty "audio" value.
     */
    private fun createMessageJson(message: MessageEntity): JSONObject {
        val data = JSONObject()
        data.put("text", message.text)
        data.put("audio", message.audio)
        data.put("client_id", message.client_id)
        return data
    }

    fun messageRead() {
        emit(MESSAGE_READ_NOTIFICATION_EVENT)
    }

    /**
     * Neither overload queues anything, so emits made while disconnected are lost.
     */
    private fun emit(emit: String) {
        if (connected) {
            socket.emit(emit)
        }
    }

    private fun emit(emit: String, arg: Any) {
        if (connected) {
            socket.emit(emit, arg)
        }
    }

    /**
     * Listeners hear about the connection before initial data is requested, and the reply arrives
     * in onGetInitial.
     */
    val onConnect: Emitter.Listener = Emitter.Listener {
        Log.d(TAG, "connect")
        connected = true
        for (listener in listeners) {
            listener.onConnected()
        }
        emit(GET_INITIAL_DATA_EVENT)
    }

    val onDisconnect: Emitter.Listener = Emitter.Listener {
        Log.d(TAG, "disconnect")
        connected = false
    }

    val onConnectError: Emitter.Listener = Emitter.Listener {
        Log.d(TAG, "connect error")

    }

    /**
     * If the first argument is missing or is not a Throwable, the exception is logged and
     * listeners receive null.
     */
    val onError: Emitter.Listener = Emitter.Listener {
        var error: Throwable? = null
        try {
            error = it[0] as Throwable
            Log.d(TAG, "error $error")
        } catch (t: Throwable) {
            Timber.e(t)
        }
        for (listener in listeners) {
            listener.onConnectionError(error)
        }

    }

    /**
     * Only the exact status "ok" counts as success, and only then is an unsent message retried.
     */
    val onGetInitial: Emitter.Listener = Emitter.Listener {
        Log.d(TAG, it[0].toString())
        val data = it[0] as JSONObject
        val status = data.getString("status")
        val result = TextUtils.equals(status, "ok")
        if (result) {
            repeatMessageSendIfNeed()
        }
        Log.d(TAG, "Get initial: $result")
        for (listener in listeners) {
            listener.onStatusChecked(result)
        }
    }

    /**
     * The new last id is the largest prev_id seen, and it never decreases. For example, with a
     * stored id of 10 and prev_ids 12 and 11, 12 is saved.
     */
    val onGetMessage: Emitter.Listener = Emitter.Listener {
        Log.d(TAG, "get message")
        val data = it[0] as JSONObject
        val messagesArray = data.getJSONArray("messages")
        val unread = data.getInt("unread_count")
        messageRepository.unreadCount = unread
        val messages = ArrayList<Message>()
        var lastMessageId = Preferences.getLastMessageId(context)
        for (i in 0 until messagesArray.length()) {
            val messageJson = messagesArray.getJSONObject(i)
            val message = gson.fromJson<Message>(messageJson.toString(), Message::class.java)
            if (lastMessageId < message.prev_id) {
                lastMessageId = message.prev_id
            }
            messages.add(message)
        }
        Preferences.setLastMessageId(context, lastMessageId)
        messageRepository.notifyNewMessages(messages)
        for (listener in listeners) {
            listener.onGetMessages(messages)
        }
    }

    /**
     * Handles a single pushed message, then retries the oldest unsent message.
     */
    val onMessageNotification: Emitter.Listener = Emitter.Listener {
        Log.d(TAG, "message notification")
        onMessageNotificationConfirmed(it[0])
        repeatMessageSendIfNeed()
    }

    /**
     * An error string goes to the listeners, yet the message is still reported as sent by its
     * client_id, and the next unsent message is tried.
     */
    val onMessageWasSendNotification: Emitter.Listener = Emitter.Listener {
        Log.d(TAG, "message was send notification")
        val data = it[0] as JSONObject
        val error = data.optString("error")
        if (!TextUtils.isEmpty(error)) {
            for (listener in listeners) {
                listener.onError(error)
            }
        }
        messageRepository.notifyMessageWasSent(data.optString("client_id"))
        repeatMessageSendIfNeed()
    }

    val onMessageReadNotification: Emitter.Listener = Emitter.Listener {
        Log.d(TAG, "message read notification")
        messageRepository.unreadCount = 0
    }

    /**
     * Sends only the first unsent message. Since each sent-notification calls this again, queued
     * messages go out one per confirmation.
     */
    private fun repeatMessageSendIfNeed() {
        val unsentMessage = messageRepository.unsentMessages.firstOrNull()
        unsentMessage?.let {
            val audioFile = AudioHelper.getAudioFile(context, it.client_id)
            // For audio, the stored JSON is emitted at once. If the local file still exists, it is
            // uploaded again and emitted with the new value; otherwise the message is marked sent.
            if (it.isAudio) {
                val data = createMessageJson(it)
                emit(SEND_MESSAGE_EVENT, data)
                audioFile?.let {
                    uploadAudioAndSendMessage(audioFile, unsentMessage.client_id,
                            unsentMessage.created_at)
                } ?: run {
                    messageRepository.notifyMessageWasSent(unsentMessage.client_id)
                }
            } else {
                val data = createMessageJson(unsentMessage)
                emit(SEND_MESSAGE_EVENT, data)
            }
        }
    }

    /**
     * A prev_id above the stored last id means messages were skipped. For example, with stored 10
     * and prev_id 12, getMessages fetches from 10, and onGetMessage then saves the new id.
     */
    private fun onMessageNotificationConfirmed(response: Any) {
        val data = response as JSONObject
        val message = gson.fromJson<Message>(data.toString(), Message::class.java)
        if (message.isIncome) {
            messageRepository.incrementUnreadCount()
        }
        messageRepository.notifyNewMessage(message)
        for (listener in listeners) {
            listener.onGetMessages(listOf(message))
        }
        val lastMessageId = Preferences.getLastMessageId(context)
        val newLastMessageId = message.prev_id
        if (lastMessageId < newLastMessageId) {
            getMessages()
        }
    }

    /**
     * Implemented by callers added to `listeners`. onError receives the server's error text, while
     * onConnectionError receives socket errors.
     */
    interface ChatSocketListener {
        fun onConnected()

        fun onConnectionError(t: Throwable?)

        fun onError(error: String)

        fun onStatusChecked(ok: Boolean)

        fun onGetMessages(messages: List<Message>)
    }
}
