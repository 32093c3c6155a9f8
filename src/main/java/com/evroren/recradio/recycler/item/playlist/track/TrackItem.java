/*
 * Track row that takes the base click listener plus two optional ones. The shorter constructors
 * chain to the full one and pass null for each listener left out.
 */
package com.evroren.recradio.recycler.item.playlist.track;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;

/**
 * Track row. The "more" button shows only with a moreListener, the info action only with an
 * infoListener.
 */
public class TrackItem extends BasePlaylistUnitItem {
    public final MoreListener moreListener;
    public final InfoListener infoListener;

    /**
     * With this constructor, moreListener and infoListener both end up null, so the row offers
     * neither extra action.
     */
    public TrackItem(BaseTrackPlaylistUnit unit, Listener listener) {
        this(unit, listener, null);
    }

    /**
     * Keeps the "more" action but sets infoListener to null.
     */
    public TrackItem(BaseTrackPlaylistUnit unit, Listener listener, MoreListener moreListener) {
        this(unit, listener, moreListener, null);
    }

    public TrackItem(BaseTrackPlaylistUnit unit, Listener listener, MoreListener moreListener, InfoListener infoListener) {
        super(unit, listener);
        this.moreListener = moreListener;
        this.infoListener = infoListener;
    }

    @Override
    public BaseTrackPlaylistUnit getData() {
        return (BaseTrackPlaylistUnit) super.getData();
    }

    public interface MoreListener {
        void more(TrackItem item);
    }

    /**
     * info receives no item, unlike more, so the row's track is not passed to its handler.
     */
    public interface InfoListener {
        void info();
    }
}
