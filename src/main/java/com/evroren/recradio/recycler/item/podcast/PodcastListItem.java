/*
 * Podcast row with no listener of its own; the Podcast is the BaseItem data, and getData hands it
 * back typed as Podcast.
 */
package com.evroren.recradio.recycler.item.podcast;

import com.evroren.recradio.data.model.podcasts.Podcast;

import unnamed.BaseItem;

/**
 * Podcast row of a plain list.
 */
public class PodcastListItem extends BaseItem {

    public PodcastListItem(Podcast podcast) {
        super(podcast);
    }

    @Override
    public Podcast getData() {
        return (Podcast) super.getData();
    }
}
