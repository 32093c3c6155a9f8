package com.evroren.recradio.recycler.item;

import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;

import unnamed.BaseItem;

/**
 * The station that plays and the track now on its air (null while unknown).
 */
public class CurrentTrackItem extends BaseItem {
    public final Track track;

    public CurrentTrackItem(Station station, Track track) {
        super(station);
        this.track = track;
    }

    @Override
    public Station getData() {
        return (Station) super.getData();
    }
}
