/*
 * Runs the studio chat screen. It merges stored and unsent messages from App.messageRepository
 * into a list grouped by date, sends typed text over the shared ChatSocket and records voice
 * messages with MediaRecorder. The single action button stops and sends a running recording, sends
 * text if there is any, or starts a recording after checking the microphone permission.
 * onViewCreated registers this fragment as a socket listener and connects the socket, and
 * onDestroyView undoes both and also stops any recording and audio playback. Socket callbacks that
 * touch views go through runOnUi.
 */
package com.evroren.recradio.chat

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat.requireViewById
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evroren.recradio.App
import com.evroren.recradio.R
import com.evroren.recradio.chat.adapter.ChatAdapter
import com.evroren.recradio.chat.api.AudioHelper
import com.evroren.recradio.chat.api.PlayerPool
import com.evroren.recradio.chat.api.record.ChatSocket
import com.evroren.recradio.chat.common.RadioRecordFragment
import com.evroren.recradio.chat.database.Message
import com.evroren.recradio.chat.database.MessageEntity
import com.evroren.recradio.chat.database.UnsentMessage
import com.evroren.recradio.chat.item.ChatItem
import com.evroren.recradio.chat.util.PaddingItemDecorator
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows the stored messages and sends text and voice messages over the chat socket, which is
 * connected while this screen exists.
 */
class ChatFragment : RadioRecordFragment(), ChatSocket.ChatSocketListener {

    /**
     * This is the app-wide socket; this screen connects it and closes it again when its view is
     * destroyed.
     */
    private val socket: ChatSocket = App.chatSocket
    /**
     * The adapter shares this pool, so onDestroyView can stop voice message playback.
     */
    private val playerPool = PlayerPool()
    private val adapter = ChatAdapter(playerPool)
    /**
     * These hold the latest lists from the two repository LiveData, and showItems merges them
     * whenever either changes.
     */
    private var messages: List<Message> = emptyList()
    private var unsentMessages: List<UnsentMessage> = emptyList()

    private lateinit var edit: EditText
    private lateinit var actionIcon: ImageView
    private lateinit var recordVoiceStatus: View
    private lateinit var time: TextView

    /**
     * This is non-null exactly while a recording runs, and both the action icon and onActionClick
     * use it as the recording flag.
     */
    private var recorder: MediaRecorder? = null
    /**
     * The id names the recording's file through AudioHelper.createFileName and, when sent, the
     * audio message.
     */
    private var recordClientId: String? = null
    private var timerDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chat needs a confirmed phone; the confirmation opens the chat when it is done.
        if (!Preferences.isPhoneConfirmed(requireContext())) {
            startActivity(ChatHelper.requestChatIntent(requireContext()))
            (activity as? ChatActivity)?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.chat_fragment_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        edit = requireViewById(view, R.id.edit)
        actionIcon = requireViewById(view, R.id.action_icon)
        recordVoiceStatus = requireViewById(view, R.id.record_voice_status)
        time = requireViewById(view, R.id.time)
        requireViewById<TextView>(view, R.id.title).setText(R.string.chat_with_studio)
        requireViewById<View>(view, R.id.header_back).setOnClickListener { requireActivity().onBackPressed() }

        val recycler = requireViewById<RecyclerView>(view, R.id.recycler)
        // stackFromEnd keeps the newest messages at the bottom, in view when the list opens.
        recycler.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        recycler.addItemDecoration(PaddingItemDecorator(requireContext()))
        recycler.adapter = adapter

        // A banned user reads the chat but cannot write.
        if (SessionService.session?.user?.isChatBan == true) {
            edit.isEnabled = false
            edit.setHint(R.string.chat_banned_txt)
            requireViewById<View>(view, R.id.action).visibility = View.GONE
        }
        edit.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The icon is updated after every edit.
            override fun afterTextChanged(s: android.text.Editable?) = updateActionIcon()
        })
        // Sets the first icon before any text has changed.
        updateActionIcon()
        requireViewById<View>(view, R.id.action).setOnClickListener { onActionClick() }
        requireViewById<View>(view, R.id.cancel).setOnClickListener { stopRecording(false) }

        // Both observers are bound to the view lifecycle, so they stop with the view.
        App.messageRepository.messages.observe(viewLifecycleOwner, Observer {
            messages = it
            showItems()
        })
        App.messageRepository.unsentMessagesLiveData.observe(viewLifecycleOwner, Observer {
            unsentMessages = it
            showItems()
        })
        // The listener is added before connect, so callbacks from this connection reach the
        // fragment.
        socket.listeners.add(this)
        socket.connect()
    }

    override fun onDestroyView() {
        socket.listeners.remove(this)
        // This pairs with the connect in onViewCreated.
        socket.closeSocket()
        // A recording that is still running is cancelled and its file deleted.
        stopRecording(false)
        playerPool.stop()
        super.onDestroyView()
    }

    private fun showItems() {
        val items = ArrayList<ChatItem>()
        // A date header is added whenever the formatted day differs from the previous message's,
        // so the merged list has to be sorted first.
        var lastDate: String? = null
        (messages + unsentMessages).sortedBy(MessageEntity::created_at).forEach {
            // created_at is in seconds and Date takes milliseconds, so 90 seconds becomes 90000.
            val date = dateFormat.format(Date(it.created_at * 1000))
            if (date != lastDate) {
                items.add(ChatItem(date, ChatItem.DATE))
                lastDate = date
            }
            items.add(ChatItem.of(it))
        }
        adapter.setItems(items)
    }

    private fun updateActionIcon() {
        // The microphone shows only for a blank field with no recording running. Text of only
        // spaces still shows it, and a running recording always shows send.
        actionIcon.setImageResource(if (edit.text.isNullOrBlank() && recorder == null)
            R.drawable.chat_ic_mic_accent_24dp else R.drawable.chat_ic_send_accent_24dp)
    }

    private fun onActionClick() {
        // The text is trimmed, so input made only of whitespace is not sent.
        val text = edit.text.toString().trim()
        // The order matters: a running recording is stopped and sent even if text was typed
        // meanwhile.
        when {
            recorder != null -> stopRecording(true)
            text.isNotEmpty() -> {
                socket.sendMessage(text)
                edit.setText("")
            }
            // Recording starts at once only if the permission is already granted; otherwise
            // onRequestPermissionsResult carries on.
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED -> startRecording()
            else -> requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != RECORD_AUDIO_REQUEST) return
        // An empty grantResults counts as a denial.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startRecording()
        } else {
            showCustomMessage(getString(R.string.record_audio_denied))
        }
    }

    private fun startRecording() {
        // The id is taken before recording, so the file name and the later audio message share it.
        val clientId = App.messageRepository.getNextClientMessageId(requireContext())
        val mediaRecorder = MediaRecorder()
        // Any failure during setup or start releases the recorder and leaves the screen with no
        // recording.
        try {
            recorder = mediaRecorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(AudioHelper.createFileName(requireContext(), clientId))
                prepare()
                start()
            }
        } catch (e: Exception) {
            Timber.e(e)
            mediaRecorder.release()
            recorder = null
            return
        }
        // These are set only after start succeeds, so stopRecording never sees a half-started
        // recorder.
        recordClientId = clientId
        recordVoiceStatus.visibility = View.VISIBLE
        time.text = formatSeconds(0)
        // The interval emits 0 after the first second, hence the +1. At 61 seconds it emits 60 and
        // shows 1:01.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { time.text = formatSeconds(it + 1) }
        updateActionIcon()
    }

    /**
     * A finished recording is sent; a cancelled one is deleted.
     */
    private fun stopRecording(send: Boolean) {
        // Returns at once when nothing is recording, so the cancel button and onDestroyView can
        // call it at any time.
        val mediaRecorder = recorder ?: return
        val clientId = recordClientId ?: return
        // Cleared before stopping, so the icon update below already shows the idle state.
        recorder = null
        timerDisposable?.dispose()
        recordVoiceStatus.visibility = View.GONE
        updateActionIcon()
        // Rebuilds the same path that startRecording passed to setOutputFile.
        val file = File(AudioHelper.createFileName(requireContext(), clientId))
        var stopped = true
        try {
            // stop throws when no valid audio was captured, for example when stop comes right
            // after start; such a file is then not sent.
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            Timber.e(e)
            stopped = false
        }
        mediaRecorder.release()
        // Only a cleanly stopped recording that was meant to be sent goes out; in every other case
        // the file is deleted.
        if (send && stopped) socket.sendAudioMessage(clientId, file) else file.delete()
    }

    /**
     * 75 seconds gives 1:15; minutes are not capped, so 3600 gives 60:00.
     */
    private fun formatSeconds(seconds: Long): String =
            String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)

    private fun runOnUi(action: () -> Unit) {
        // Nothing runs once the fragment is detached or its view is gone, so late socket callbacks
        // touch no views.
        activity?.runOnUiThread { if (view != null) action() }
    }

    override fun onConnected() {}

    override fun onConnectionError(t: Throwable?) {
        runOnUi { showCustomMessage(getString(R.string.messageDisconnected)) }
    }

    override fun onError(error: String) {
        runOnUi { showCustomMessage(error) }
    }

    /**
     * Messages are fetched and marked read only after the status check passes; a failed check
     * shows the banned text.
     */
    override fun onStatusChecked(ok: Boolean) {
        if (ok) {
            socket.getMessages()
            socket.messageRead()
        } else {
            runOnUi { showCustomMessage(getString(R.string.chat_banned_txt)) }
        }
    }

    override fun onGetMessages(messages: List<Message>) {
        // This only marks messages read; the list on screen comes from the repository observers,
        // not from this argument.
        socket.messageRead()
    }

    companion object {
        /**
         * This code is matched in onRequestPermissionsResult.
         */
        private const val RECORD_AUDIO_REQUEST = 1
        /**
         * This is the day key for the date headers, formatted in the device's default locale.
         */
        private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }
}
