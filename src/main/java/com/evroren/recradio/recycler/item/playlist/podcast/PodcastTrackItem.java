package com.evroren.recradio.recycler.item.playlist.podcast;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;

/**
 * Row of a podcast episode. isNew marks an episode of a followed podcast that is not in the
 * listening log yet; the "more" button and a long press have their own listeners.
 */
public class PodcastTrackItem extends BasePlaylistUnitItem {
    public final ActionListener moreListener;
    public final boolean isNew;
    public final boolean favorite;
    public final ActionListener infoListener;

    public PodcastTrackItem(PodcastTrack track, Listener listener, ActionListener moreListener,
            boolean isNew, boolean favorite, ActionListener infoListener) {
        super(track, listener);
        this.moreListener = moreListener;
        this.isNew = isNew;
        this.favorite = favorite;
        this.infoListener = infoListener;
    }

    @Override
    public PodcastTrack getData() {
        return (PodcastTrack) super.getData();
    }

    public interface ActionListener {
        void action(PodcastTrackItem item);
    }
}
