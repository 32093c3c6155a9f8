package com.evroren.recradio.recycler.item.podcast;

import com.evroren.recradio.data.model.podcasts.Podcast;

import unnamed.BaseItem;

/**
 * Podcast cover in a horizontal list; taps and long presses go to the listener.
 */
public class PodcastHorizontalListItem extends BaseItem {
    public final Listener listener;

    public PodcastHorizontalListItem(Podcast podcast, Listener listener) {
        super(podcast);
        this.listener = listener;
    }

    @Override
    public Podcast getData() {
        return (Podcast) super.getData();
    }

    public interface Listener {
        void click(PodcastHorizontalListItem item);

        void longClick(PodcastHorizontalListItem item);
    }
}
