package com.evroren.recradio.recycler.item.podcast;

import com.evroren.recradio.data.model.podcasts.Podcast;

import unnamed.BaseItem;

/**
 * Podcast card; a tap and the follow button go to the listener.
 */
public class PodcastItem extends BaseItem {
    public final Listener listener;

    public PodcastItem(Podcast podcast, Listener listener) {
        super(podcast);
        this.listener = listener;
    }

    @Override
    public Podcast getData() {
        return (Podcast) super.getData();
    }

    public interface Listener {
        void click(PodcastItem item);

        void follow(PodcastItem item);
    }
}
