/*
 * Binds a podcast card in a horizontal list, showing name and cover and sending a tap or a long
 * press to the item's listener.
 */
package com.evroren.recradio.recycler.holder.podcast

import android.view.View
import com.evroren.recradio.databinding.ItemPodcastHorizontalListBinding
import com.evroren.recradio.extensions.loadImageWithDefault
import com.evroren.recradio.recycler.item.podcast.PodcastHorizontalListItem
import unnamed.BaseViewHolder

class PodcastHorizontalListHolder(itemView: View) : BaseViewHolder<PodcastHorizontalListItem>(itemView) {
    private val binding = ItemPodcastHorizontalListBinding.bind(itemView)

    override fun setItem(item: PodcastHorizontalListItem) {
        super.setItem(item)
        binding.title.text = item.data.name
        loadImageWithDefault(binding.image, item.data.cover)
        binding.cardView.setOnClickListener { item.listener.click(item) }
        binding.cardView.setOnLongClickListener {
            item.listener.longClick(item)
            // Returning true consumes the long press so no tap follows it.
            true
        }
    }
}
