/*
 * Binds a track card in a horizontal list: title, subtitle, cover and a detail button, with a tap
 * and a long press each going to the item's listener.
 */
package com.evroren.recradio.recycler.holder.playlist.track

import android.view.View
import com.evroren.recradio.databinding.ItemTrackHorizontalListBinding
import com.evroren.recradio.extensions.loadImageWithDefault
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.playlist.track.TrackHorizontalListItem
import unnamed.BaseViewHolder

/**
 * Track card of a horizontal list. The detail button shows while this track plays and does what a
 * long press does.
 */
class TrackHorizontalListHolder(itemView: View) : BaseViewHolder<TrackHorizontalListItem>(itemView) {
    private val binding = ItemTrackHorizontalListBinding.bind(itemView)

    override fun setItem(item: TrackHorizontalListItem) {
        super.setItem(item)
        val track = item.data
        binding.title.text = track.title
        binding.subtitle.text = track.subtitle
        loadImageWithDefault(binding.image, track.thumbnailUrl)
        // PlayHelper is asked only when the card is bound, so the detail button moves to another
        // card only after a rebind.
        binding.detail.visibility = if (PlayHelper.getInstance().isPlaying(track)) View.VISIBLE else View.GONE
        binding.detail.setOnClickListener { item.listener.longClick(item) }
        binding.clickView.setOnClickListener { item.listener.click(item) }
        binding.clickView.setOnLongClickListener {
            item.listener.longClick(item)
            // true marks the long press as handled, so releasing it does not also count as a tap.
            true
        }
    }
}
