/*
 * Asks the remote source about a list of track ids, returning a Single of TrackCheckShowResponse.
 */
package com.evroren.recradio.data.source.remote

import com.evroren.recradio.data.model.tracks.TrackCheckShowResponse
import io.reactivex.Single

interface ITracksRemoteDataSource {
    fun tracksToHide(trackIds: List<Int>) : Single<TrackCheckShowResponse>
}
