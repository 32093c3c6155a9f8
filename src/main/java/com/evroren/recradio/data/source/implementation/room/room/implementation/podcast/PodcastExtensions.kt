package com.evroren.recradio.data.source.implementation.room.room.implementation.podcast

import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.podcasts.Podcast

/**
 * True when the stored list holds this podcast with its new flag already cleared, so a refresh
 * must not mark it new again.
 */
fun isPodcastAlreadySeen(oldPodcasts: List<Podcast>, id: Long): Boolean =
    oldPodcasts.any { it.id == id && !it.isNew }

/**
 * The same rule for the stored tracks of a podcast.
 */
fun isPodcastTrackAlreadySeen(oldTracks: List<PodcastTrack>, id: Long): Boolean =
    oldTracks.any { it.id == id && !it.isNew }
