/*
 * Supplies the two hooks BaseStationHolder asks for: the title is taken straight from
 * station.getTitle(), and isBigImage returns false for the small-image variant.
 */
package com.evroren.recradio.recycler.holder.playlist.station;

import android.view.View;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.item.playlist.station.StationListItem;

public class StationListHolder extends BaseStationHolder<StationListItem> {
    public StationListHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getTitle(Station station) {
        return station.getTitle();
    }

    @Override
    protected boolean isBigImage() {
        return false;
    }
}
