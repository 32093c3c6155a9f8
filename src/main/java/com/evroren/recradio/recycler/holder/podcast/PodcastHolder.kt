/*
 * Binds a podcast card from the item's podcast: name, cover, follow state, new label and new-track
 * count, with follow and tap callbacks. The wobble depends on canDrag, which must be set before
 * setItem runs for the bind to pick it up.
 */
package com.evroren.recradio.recycler.holder.podcast

import android.view.View
import android.view.animation.AnimationUtils
import com.evroren.recradio.R
import com.evroren.recradio.databinding.ItemPodcastBinding
import com.evroren.recradio.extensions.loadImageWithDefault
import com.evroren.recradio.recycler.item.podcast.PodcastItem
import unnamed.BaseViewHolder

/**
 * Podcast card with its follow button and new marks; it wobbles while reordering is allowed.
 */
class PodcastHolder(itemView: View) : BaseViewHolder<PodcastItem>(itemView) {
    private val binding = ItemPodcastBinding.bind(itemView)
    /**
     * Read only inside setItem; changing it later takes effect on the next bind.
     */
    private var canDrag = false

    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }

    override fun setItem(item: PodcastItem) {
        super.setItem(item)
        val podcast = item.data
        binding.title.text = podcast.name
        loadImageWithDefault(binding.image, podcast.cover)
        binding.followImage.isSelected = podcast.isFavorite
        binding.isNewLabel.visibility = if (podcast.isNew) View.VISIBLE else View.GONE
        // Example: a count of 3 shows the label with "3", while 0 hides it; the text is written
        // either way.
        binding.newTracksCountLabel.visibility = if (podcast.newTracksCount > 0) View.VISIBLE else View.GONE
        binding.newTracksCountLabel.text = podcast.newTracksCount.toString()
        binding.follow.setOnClickListener { item.listener.follow(item) }
        binding.cardView.setOnClickListener { item.listener.click(item) }
        // Each bind starts a fresh wobble or clears it, so a recycled card does not keep animating
        // after dragging is turned off.
        if (canDrag) {
            binding.cardView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.wobble))
        } else {
            binding.cardView.clearAnimation()
        }
    }
}
