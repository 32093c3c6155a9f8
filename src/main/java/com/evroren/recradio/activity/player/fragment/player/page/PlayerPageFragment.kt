/*
 * Shows one station's image on a pager page and swaps in the current track's cover when track
 * updates arrive. newInstance keeps the station in a field and also stores its id in the
 * arguments. After recreation the field is empty, so onCreate looks the id up again among the
 * Station items in PlayHelper's list. The caller passes each CurrentTrackItem to onTrackUpdate,
 * which ignores items for other stations.
 */
package com.evroren.recradio.activity.player.fragment.player.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.recradio.R
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.CurrentTrackItem
import com.evroren.recradio.util.ImageHelper
import com.facebook.drawee.view.SimpleDraweeView

/**
 * One page of the station pager: the station's picture, replaced by the cover of the track that
 * plays when metadata has one.
 */
class PlayerPageFragment : Fragment() {

    /**
     * This is null outside the view's lifetime, and onTrackUpdate loads nothing while it is null.
     */
    var image: SimpleDraweeView? = null
    private var station: Station? = null

    /**
     * A recreated page finds its station again in the playlist by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (station == null) {
            val id = requireArguments().getLong(EXTRA_STATION_ID)
            // If no Station in the list has the id, station stays null and the page loads a null
            // image.
            station = PlayHelper.getInstance().items.filterIsInstance<Station>().firstOrNull { it.id == id }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_player_page, container, false)
        image = view.findViewById(R.id.image)
        ImageHelper.loadImage(image, station?.bgImage)
        return view
    }

    override fun onDestroyView() {
        image = null
        super.onDestroyView()
    }

    fun onTrackUpdate(currentTrackItem: CurrentTrackItem) {
        // Updates for any other station return here, so a page may be sent updates for every
        // station.
        if (currentTrackItem.data != station) return
        val cover = currentTrackItem.track?.image600
        // When there is no track or the track has no cover, the station's picture is used instead.
        image?.let { ImageHelper.loadImage(it, cover ?: station?.bgImage) }
    }

    companion object {
        private const val EXTRA_STATION_ID = "station_id"

        @JvmStatic
        fun newInstance(station: Station): PlayerPageFragment {
            val fragment = PlayerPageFragment()
            fragment.arguments = Bundle().apply { putLong(EXTRA_STATION_ID, station.id) }
            fragment.station = station
            return fragment
        }
    }
}
