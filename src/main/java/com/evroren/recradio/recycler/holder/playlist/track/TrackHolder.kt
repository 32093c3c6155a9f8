/*
 * Binds a track row with cover, favourite mark and up to three actions taken from the TrackItem's
 * listeners.
 */
package com.evroren.recradio.recycler.holder.playlist.track

import android.view.View
import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.databinding.ItemTrackBinding
import com.evroren.recradio.extensions.loadImageWithDefault
import com.evroren.recradio.recycler.item.playlist.track.TrackItem
import unnamed.BaseViewHolder

/**
 * Track row: a tap plays, a long press goes to the listener, "more" shows only with a
 * moreListener and the cover opens the info only with an infoListener.
 */
class TrackHolder(itemView: View) : BaseViewHolder<TrackItem>(itemView) {
    private val binding = ItemTrackBinding.bind(itemView)

    override fun setItem(item: TrackItem) {
        super.setItem(item)
        val track = item.data
        binding.title.text = track.title
        binding.subtitle.text = track.subtitle
        loadImageWithDefault(binding.image, track.thumbnailUrl)
        binding.imageFavorite.visibility =
            if (track is IFavoritablePlaylistUnit && track.isFavorite) View.VISIBLE else View.GONE
        binding.clickView.setOnClickListener { item.listener.click(item) }
        binding.clickView.setOnLongClickListener {
            item.listener.longClick(item)
            // Returning true consumes the long press so the tap listener does not fire as well.
            true
        }
        binding.more.visibility = if (item.moreListener == null) View.GONE else View.VISIBLE
        // The safe call means a tap does nothing even if the button were somehow visible without a
        // listener.
        binding.more.setOnClickListener { item.moreListener?.more(item) }
        // Passing null clears any listener left by the previously bound item, so a recycled cover
        // does not open another track's info.
        binding.image.setOnClickListener(if (item.infoListener == null) null else View.OnClickListener { item.infoListener.info() })
    }
}
