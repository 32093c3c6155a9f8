/*
 * Common base of station rows. It accepts only a Station as the unit, so getData can return a
 * Station without a check in each subclass.
 */
package com.evroren.recradio.recycler.item.playlist.station;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;

public abstract class BaseStationItem extends BasePlaylistUnitItem {

    public BaseStationItem(Station station, Listener listener) {
        super(station, listener);
    }

    @Override
    public Station getData() {
        return (Station) super.getData();
    }
}
