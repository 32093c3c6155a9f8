/*
 * Base for list rows backed by a BasePlaylistUnit. The unit becomes the BaseItem data, and
 * subclasses narrow getData to their own unit type while keeping this one listener.
 */
package com.evroren.recradio.recycler.item.playlist;

import com.evroren.recradio.data.model.BasePlaylistUnit;

import unnamed.BaseItem;

/**
 * Row of something playable; taps and long presses go to the listener.
 */
public class BasePlaylistUnitItem extends BaseItem {
    public final Listener listener;

    public BasePlaylistUnitItem(BasePlaylistUnit unit, Listener listener) {
        super(unit);
        this.listener = listener;
    }

    @Override
    public BasePlaylistUnit getData() {
        return (BasePlaylistUnit) super.getData();
    }

    /**
     * Both callbacks receive the row item itself, so the handler reads the unit through getData.
     */
    public interface Listener {
        void click(BasePlaylistUnitItem item);

        void longClick(BasePlaylistUnitItem item);
    }
}
