/*
 * Plain station row; like the horizontal one, it differs from BaseStationItem only in type.
 */
package com.evroren.recradio.recycler.item.playlist.station;

import com.evroren.recradio.data.model.stations.Station;

public class StationItem extends BaseStationItem {

    public StationItem(Station station, Listener listener) {
        super(station, listener);
    }
}
