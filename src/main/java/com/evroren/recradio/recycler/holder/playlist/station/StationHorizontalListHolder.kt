package com.evroren.recradio.recycler.holder.playlist.station

import android.view.View
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.recycler.item.playlist.station.StationHorizontalListItem

/**
 * Station card of a horizontal list, titled with the station's full title.
 */
class StationHorizontalListHolder(itemView: View) : BaseStationHolder<StationHorizontalListItem>(itemView) {

    override fun getTitle(station: Station?): String? = station?.getTitle()
}
