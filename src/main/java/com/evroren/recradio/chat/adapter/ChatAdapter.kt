/*
 * Shows the chat as a RecyclerView list of ChatItem rows. The item's type picks a layout and a
 * holder, and each holder fills its views from the item on bind. Voice-message holders share the
 * adapter's PlayerPool: they send play taps to it and follow its playing stream to swap the play
 * and pause icon. Each such holder keeps one subscription, which it renews on every bind and drops
 * when the row is recycled, so a reused holder follows only its current message.
 */
package com.evroren.recradio.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evroren.recradio.R
import com.evroren.recradio.chat.api.AudioSource
import com.evroren.recradio.chat.api.PlayerPool
import com.evroren.recradio.chat.item.ChatItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatAdapter(private val playerPool: PlayerPool) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    private val items = ArrayList<ChatItem>()

    /**
     * Replaces the whole list and redraws every row; the elements are copied into items, so later
     * changes to newItems do not show.
     */
    fun setItems(newItems: List<ChatItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // OUT_TEXT and any unknown type fall to the else branch and get the outgoing text layout.
        return when (viewType) {
            ChatItem.DATE -> DateViewHolder(
                    inflater.inflate(R.layout.chat_recycler_chat_date_item, parent, false))
            ChatItem.INCOME -> TextMessageViewHolder(
                    inflater.inflate(R.layout.chat_recycler_chat_income_message, parent, false))
            ChatItem.OUT_AUDIO -> OutAudioMessageViewHolder(
                    inflater.inflate(R.layout.chat_recycler_chat_out_audio_message, parent, false), playerPool)
            else -> TextMessageViewHolder(
                    inflater.inflate(R.layout.chat_recycler_chat_out_text_message, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Stops a voice holder from following the player once its row leaves the screen.
     */
    override fun onViewRecycled(holder: ChatViewHolder) {
        holder.unbind()
    }

    abstract class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: ChatItem)

        open fun unbind() {}

        /**
         * Unsent messages show the clock until the server confirms them.
         */
        protected fun bindMessage(item: ChatItem) {
            val message = item.message ?: return
            // created_at is in seconds and Date takes milliseconds, so 3600 becomes 3600000, shown
            // as hours and minutes.
            ViewCompat.requireViewById<TextView>(itemView, R.id.time).text =
                    timeFormat.format(Date(message.created_at * 1000))
            // Only layouts with a status view show it; where that view is absent the call does
            // nothing.
            itemView.findViewById<View?>(R.id.status)?.visibility =
                    if (item.isUnsent) View.VISIBLE else View.GONE
        }
    }

    class DateViewHolder(view: View) : ChatViewHolder(view) {
        override fun bind(item: ChatItem) {
            // Date rows carry their text as data; any other data type here throws a
            // ClassCastException.
            ViewCompat.requireViewById<TextView>(itemView, R.id.date).text = item.data as String
        }
    }

    class TextMessageViewHolder(view: View) : ChatViewHolder(view) {
        override fun bind(item: ChatItem) {
            bindMessage(item)
            ViewCompat.requireViewById<TextView>(itemView, R.id.text).text = item.message?.text
        }
    }

    class OutAudioMessageViewHolder(view: View, private val playerPool: PlayerPool) : ChatViewHolder(view) {
        private val play: ImageView = ViewCompat.requireViewById(view, R.id.play)
        private var playingDisposable: Disposable? = null

        override fun bind(item: ChatItem) {
            bindMessage(item)
            val message = item.message ?: return
            // A message without a client id falls back to its server id, so toggle, the icon check
            // and the local file name all use the same key.
            val clientId = message.client_id ?: message.id.toString()
            play.setOnClickListener {
                playerPool.toggle(clientId, AudioSource.of(itemView.context, clientId, message.audio))
            }
            // Drops the subscription for the holder's previous item before following the new one;
            // playing replays its current value, so the icon is right at once.
            playingDisposable?.dispose()
            playingDisposable = playerPool.playing
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onPlayingChanged(it == clientId) }
        }

        private fun onPlayingChanged(playing: Boolean) {
            play.setImageResource(if (playing) R.drawable.chat_ic_pause_circle_outline_white_72dp
                    else R.drawable.chat_ic_play_circle_outline_white_72dp)
        }

        override fun unbind() {
            playingDisposable?.dispose()
        }
    }

    companion object {
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    }
}
