package com.evroren.recradio.data.source.implementation.room.room.implementation.podcast

import com.evroren.recradio.data.model.podcasts.Podcast

/**
 * Pairs the podcasts with the isShouldRefresh flag so both travel together as one value.
 */
data class PodcastDaoModel(
    val podcasts: List<Podcast>,
    val isShouldRefresh: Boolean
)
