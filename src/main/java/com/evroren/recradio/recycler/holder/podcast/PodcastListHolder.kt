/*
 * Binds a plain podcast list row with the podcast's name and cover; it sets no click handlers of
 * its own.
 */
package com.evroren.recradio.recycler.holder.podcast

import android.view.View
import com.evroren.recradio.databinding.ItemPodcastListBinding
import com.evroren.recradio.extensions.loadImageWithDefault
import com.evroren.recradio.recycler.item.podcast.PodcastListItem
import unnamed.BaseViewHolder

class PodcastListHolder(itemView: View) : BaseViewHolder<PodcastListItem>(itemView) {
    private val binding = ItemPodcastListBinding.bind(itemView)

    override fun setItem(item: PodcastListItem) {
        super.setItem(item)
        binding.title.text = item.data.name
        loadImageWithDefault(binding.image, item.data.cover)
    }
}
