/*
 * Fills the now-playing block from a CurrentTrackItem, falling back to the station's title and
 * thumbnail while no track is known, and picks the track or ad layout by asking PlayHelper at bind
 * time. The five views are looked up on first use and cached without synchronization, so they are
 * meant to be read from one thread.
 */
package com.evroren.recradio.recycler.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.evroren.recradio.R
import com.evroren.recradio.extensions.loadImageWithDefault
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.CurrentTrackItem
import unnamed.BaseViewHolder

/**
 * Now-playing block of the player: artist, song and cover of the current track. While an ad
 * plays, the ad part replaces it.
 */
class CurrentTrackHolder(itemView: View) : BaseViewHolder<CurrentTrackItem>(itemView) {
    val cover by lazy(LazyThreadSafetyMode.NONE) { findCoverView(itemView) }
    val artist by lazy(LazyThreadSafetyMode.NONE) { findArtistView(itemView) }
    val song by lazy(LazyThreadSafetyMode.NONE) { findSongView(itemView) }
    val trackView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<View>(R.id.itemCurrentTrack) }
    val adView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<View>(R.id.itemCurrentTrackAd) }

    private var fragmentManager: FragmentManager? = null

    fun onFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    override fun setItem(item: CurrentTrackItem?) {
        super.setItem(item)
        val track = item?.track
        // Example: with a null track the artist line shows the station's title and the song line
        // is set to null; with a null item both lines get null.
        artist.text = track?.artist ?: item?.data?.title
        song.text = track?.song
        loadImageWithDefault(cover, track?.image600 ?: item?.data?.thumbnailUrl)
        // Read once per bind, so the two layouts do not follow an ad starting or ending until the
        // row is bound again.
        val playingAd = PlayHelper.getInstance().isPlayingAd
        trackView.visibility = if (playingAd) View.GONE else View.VISIBLE
        adView.visibility = if (playingAd) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun findCoverView(view: View): ImageView = view.findViewById(R.id.cover_image_view)

        @JvmStatic
        fun findArtistView(view: View): TextView = view.findViewById(R.id.artist)

        @JvmStatic
        fun findSongView(view: View): TextView = view.findViewById(R.id.song)
    }
}
