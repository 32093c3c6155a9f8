/*
 * Binds one station row in a list to its Station data and keeps the row's icons and detail button
 * in step with playback. setItem fills the title, new label, favorite mark, images and click
 * handlers, then calls updateUI, which subclasses may override. PlayHelper's play, pause, stop and
 * ad-station callbacks re-run updateUI and toggle the detail button, but only while the row is
 * attached to a window. The listeners are registered with the PlayHelper singleton at construction
 * and on attach, and removed in onViewDetached.
 */
package com.evroren.recradio.recycler.holder.playlist.station

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evroren.recradio.R
import com.evroren.recradio.activity.main.MainActivity
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.extensions.loadStationImageWithDefault
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.playlist.station.BaseStationItem
import unnamed.BaseHolder
import unnamed.BaseItem

abstract class BaseStationHolder<T : BaseStationItem>(itemView: View) : BaseHolder(itemView) {

    /**
     * Each view is looked up by id on first access and then kept; NONE mode skips locking, so
     * these must be read from the UI thread only.
     */
    val clickView by lazy(LazyThreadSafetyMode.NONE) { findClickView(itemView) }
    val title by lazy(LazyThreadSafetyMode.NONE) { findTitle(itemView) }
    val icon by lazy(LazyThreadSafetyMode.NONE) { findIcon(itemView) }
    val iconHover by lazy(LazyThreadSafetyMode.NONE) { findIconHover(itemView) }
    val newLabel by lazy(LazyThreadSafetyMode.NONE) { findNewLabel(itemView) }
    val detail by lazy(LazyThreadSafetyMode.NONE) { findDetail(itemView) }

    /**
     * Runs when PlayHelper reports an ad station change: it hides the detail button and refreshes
     * the icons, and it does nothing for rows not on screen.
     */
    private val adStationChangedListener = PlayHelper.AdStationChangedListener {
        if (!itemView.isAttachedToWindow) return@AdStationChangedListener
        detail.visibility = View.GONE
        updateUI()
    }

    private val playHelperListener = object : PlayHelper.Listener {
        override fun retrieving() {
        }

        // The local item shadows the parameter, so the row decides from its own station and not
        // from the one that started. On each play event, every attached row re-checks itself, and
        // the detail button stays visible only on the row whose station is playing.
        override fun play(item: BasePlaylistUnit, playingAd: Boolean) {
            if (!itemView.isAttachedToWindow) return
            val item = getItem() as BaseStationItem?
            item?.let {
                if (PlayHelper.getInstance().isPlaying(it.data)) {
                    detail.visibility = View.VISIBLE
                } else {
                    detail.visibility = View.GONE
                }
            }
            updateUI()
        }

        // Pause and stop hide the detail button on every attached row, whichever station was
        // affected.
        override fun pause(playingAd: Boolean) {
            if (!itemView.isAttachedToWindow) return
            detail.visibility = View.GONE
            updateUI()
        }

        override fun stop(playingAd: Boolean) {
            if (!itemView.isAttachedToWindow) return
            detail.visibility = View.GONE
            updateUI()
        }
    }

    /**
     * Listeners are added here and again each time the row is attached to a window.
     */
    init {
        PlayHelper.getInstance().addListener(playHelperListener)
        PlayHelper.getInstance().addStationChangedListener(adStationChangedListener)
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                PlayHelper.getInstance().addListener(playHelperListener)
                PlayHelper.getInstance().addStationChangedListener(adStationChangedListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }

    /**
     * Unregistering keeps PlayHelper from calling into a row that is no longer shown; the attach
     * listener set up in init registers both listeners again when the row returns.
     */
    override fun onViewDetached() {
        PlayHelper.getInstance().removeListener(playHelperListener)
        PlayHelper.getInstance().removeStationChangedListener(adStationChangedListener)
        super.onViewDetached()
    }

    /**
     * station may be null, so implementations must handle a row with no data.
     */
    abstract fun getTitle(station: Station?): String?

    fun setItem(item: T) {
        // updateUI at the end reads the item back through getItem(), so the base is given it
        // first.
        super.setItem(item)
        val station = item.data
        newLabel.visibility = if (station != null && station.isNew) View.VISIBLE else View.GONE
        // With a null station, the detail button keeps whatever visibility it had from the row's
        // previous bind.
        station?.let {
            if (PlayHelper.getInstance().isPlaying(station)) {
                detail.visibility = View.VISIBLE
            } else {
                detail.visibility = View.GONE
            }
        }
        // The detail button triggers the same action as a long press
        detail.setOnClickListener { handleItemLongClick(item, it) }
        updateFavoriteVisibility(station)
        clickView.setOnClickListener { handleItemClick(item, it) }
        // Returning true consumes the long press, so Android does not deliver the click on
        // release.
        clickView.setOnLongClickListener { consumeItemLongClick(item, it) }
        title.text = getTitle(station)
        // Both images are loaded now: the grey one is shown when idle and the white-filled one
        // while playing, and updateUI chooses which is visible.
        loadStationImageWithDefault(icon = icon, url = station?.iconGray)
        loadStationImageWithDefault(icon = iconHover, url = station?.iconFillWhite)
        updateUI()
    }

    /**
     * INVISIBLE rather than GONE keeps both icons taking up the same space, so swapping them does
     * not shift the layout. Returns early when there is no item or no context.
     */
    open fun updateUI() {
        val item = getItem() as BaseStationItem?
        if (item == null || context == null) return

        if (PlayHelper.getInstance().isPlaying(item.data)) {
            icon.visibility = View.INVISIBLE
            iconHover.visibility = View.VISIBLE
        } else {
            icon.visibility = View.VISIBLE
            iconHover.visibility = View.INVISIBLE
        }
    }

    /**
     * The favorite mark shows only when the first bottom-navigation tab is checked and the station
     * is a favorite; any other tab hides it. If the context is not a MainActivity, the cast throws
     * and the mark keeps its previous visibility.
     */
    private fun updateFavoriteVisibility(station: Station?) {
        try {
            val favorite: ImageView? = itemView.findViewById(R.id.favorite)
            val bottomNavigationView = (context as MainActivity).findViewById<View>(R.id.bottom_navigation) as BottomNavigationView
            if (bottomNavigationView.menu.getItem(0).isChecked) {
                favorite?.visibility = if (station == null || !station.isFavorite) View.GONE else View.VISIBLE
            } else favorite?.visibility = View.GONE
        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun setItem(item: BaseItem?) {
        setItem(item as T)
    }

    protected companion object {

        private fun consumeItemLongClick(item: BaseStationItem, v: View): Boolean {
            item.listener.longClick(item)
            return true
        }

        private fun handleItemLongClick(item: BaseStationItem, v: View) {
            item.listener.longClick(item)
        }

        /**
         * The view shrinks to 90% over 50 ms and then returns to full size over another 50 ms. The
         * click is reported at once, without waiting for the animation.
         */
        private fun handleItemClick(item: BaseStationItem, v: View) {
            v.animate()
                    .scaleX(0.9f)
                    .scaleY(0.9f)
                    .setDuration(50L)
                    .withEndAction { resetItemScale(v) }
            item.listener.click(item)
        }

        private fun resetItemScale(v: View) {
            v.animate().scaleX(1f).scaleY(1f).setDuration(50L)
        }

        private fun findClickView(itemView: View) = itemView.findViewById<View>(R.id.click_view)

        private fun findNewLabel(itemView: View) = itemView.findViewById<View>(R.id.new_label)

        private fun findTitle(itemView: View) = itemView.findViewById<TextView>(R.id.title)

        private fun findIcon(itemView: View) = itemView.findViewById<ImageView>(R.id.icon)

        private fun findIconHover(itemView: View) = itemView.findViewById<ImageView>(R.id.icon_hover)

        private fun findDetail(itemView: View) = itemView.findViewById<ImageView>(R.id.detail)

    }
}
