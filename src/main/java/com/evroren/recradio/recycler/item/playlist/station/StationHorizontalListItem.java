/*
 * Station row for a horizontal list; it adds nothing to BaseStationItem, so its separate type is
 * all that sets it apart.
 */
package com.evroren.recradio.recycler.item.playlist.station;

import com.evroren.recradio.data.model.stations.Station;

public class StationHorizontalListItem extends BaseStationItem {

    public StationHorizontalListItem(Station station, Listener listener) {
        super(station, listener);
    }
}
