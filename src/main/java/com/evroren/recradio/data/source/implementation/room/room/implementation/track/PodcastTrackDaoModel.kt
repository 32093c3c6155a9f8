/*
 * Holds a list of podcast tracks together with a boolean refresh flag.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.track

import com.evroren.recradio.data.model.podcast.PodcastTrack

data class PodcastTrackDaoModel(
    val tracks: List<PodcastTrack>,
    val isShouldRefresh: Boolean
) {

}
