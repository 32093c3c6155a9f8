/*
 * Track row for a horizontal list, built on BasePlaylistUnitItem with a BaseTrackPlaylistUnit as
 * data. getData narrows back to that type, and taps use the base listener.
 */
package com.evroren.recradio.recycler.item.playlist.track;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;

public class TrackHorizontalListItem extends BasePlaylistUnitItem {

    public TrackHorizontalListItem(BaseTrackPlaylistUnit unit, Listener listener) {
        super(unit, listener);
    }

    @Override
    public BaseTrackPlaylistUnit getData() {
        return (BaseTrackPlaylistUnit) super.getData();
    }
}
