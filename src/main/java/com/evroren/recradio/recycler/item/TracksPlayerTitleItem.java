package com.evroren.recradio.recycler.item;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

import unnamed.BaseItem;

/**
 * Title and subtitle of the track shown in the tracks player; a tap goes to the listener.
 */
public class TracksPlayerTitleItem extends BaseItem {
    public final Listener listener;

    public TracksPlayerTitleItem(BaseTrackPlaylistUnit track, Listener listener) {
        super(track);
        this.listener = listener;
    }

    @Override
    public BaseTrackPlaylistUnit getData() {
        return (BaseTrackPlaylistUnit) super.getData();
    }

    public interface Listener {
        void click(TracksPlayerTitleItem item);
    }
}
