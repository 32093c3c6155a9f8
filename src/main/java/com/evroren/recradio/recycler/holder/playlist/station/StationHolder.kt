/*
 * Station row for playlists whose order can be dragged. It titles the row with the station's short
 * title. Its updateUI marks the playing row with a grey background, a fully opaque title and the
 * filled icon, and makes rows wobble while dragging is allowed. setCanDrag only stores the flag,
 * which takes effect on the next updateUI, from a bind or a playback event.
 */
package com.evroren.recradio.recycler.holder.playlist.station

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.evroren.recradio.R
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.playlist.station.BaseStationItem
import com.evroren.recradio.recycler.item.playlist.station.StationItem

class StationHolder(itemView: View) : BaseStationHolder<StationItem>(itemView) {
    /**
     * Stays false until setCanDrag is called.
     */
    private var canDrag = false

    override fun getTitle(station: Station?): String? {
        station?.let {
            return it.getShortTitle()
        }
        return null
    }

    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }

    override fun updateUI() {
        val item = getItem() as BaseStationItem? ?: return
        val context = context ?: return

        val currentItem = PlayHelper.getInstance().currentItem
        // Unlike the base check, this compares the row against PlayHelper's current item and its
        // overall playing flag. The new label is hidden only here; the else branch leaves it as
        // setItem set it.
        if (currentItem != null && currentItem.isSamePlayItem(item.data) && PlayHelper.getInstance().isPlaying) {
            clickView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_form_title))
            title.alpha = 1f
            icon.visibility = View.INVISIBLE
            iconHover.visibility = View.VISIBLE
            newLabel.visibility = View.GONE
        } else {
            clickView.setBackgroundColor(ContextCompat.getColor(context, R.color.noCoverBg))
            // Rows that are not playing are dimmed to 60% opacity.
            title.alpha = 0.6f
            icon.visibility = View.VISIBLE
            iconHover.visibility = View.INVISIBLE
        }
        if (canDrag) {
            // The wobble animation is reloaded and restarted on every updateUI call while dragging
            // is allowed.
            val anim = AnimationUtils.loadAnimation(context, R.anim.wobble)
            clickView.startAnimation(anim)
        } else {
            clickView.clearAnimation()
        }
    }
}
