package com.evroren.recradio.data.model.podcast

/**
 * Pairs a podcast with its sort position; equality compares both fields.
 */
data class PodcastsOrdered(
    val podcastId: Long,
    val order: Long
)
