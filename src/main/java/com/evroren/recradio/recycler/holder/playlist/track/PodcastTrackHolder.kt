/*
 * Binds one podcast episode row: title, subtitle, new dot and equalizer, plus three separate
 * callbacks on the item for the more button, a tap and a long press.
 */
package com.evroren.recradio.recycler.holder.playlist.track

import android.view.View
import com.evroren.recradio.databinding.ItemPodcastTrackBinding
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.playlist.podcast.PodcastTrackItem
import unnamed.BaseViewHolder

/**
 * Episode row: the dot marks an unheard episode, the equalizer the one that plays.
 */
class PodcastTrackHolder(itemView: View) : BaseViewHolder<PodcastTrackItem>(itemView) {
    private val binding = ItemPodcastTrackBinding.bind(itemView)

    override fun setItem(item: PodcastTrackItem) {
        super.setItem(item)
        val track = item.data
        binding.title.text = track.title
        binding.subtitle.text = track.subtitle
        binding.isNew.visibility = if (item.isNew) View.VISIBLE else View.GONE
        binding.trackStatusEqualizer.visibility =
            if (PlayHelper.getInstance().isPlaying(track)) View.VISIBLE else View.GONE
        binding.more.setOnClickListener { item.moreListener.action(item) }
        binding.clickView.setOnClickListener { item.listener.click(item) }
        binding.clickView.setOnLongClickListener {
            item.infoListener.action(item)
            // Returning true consumes the long press, so a tap does not also fire after it.
            true
        }
    }
}
