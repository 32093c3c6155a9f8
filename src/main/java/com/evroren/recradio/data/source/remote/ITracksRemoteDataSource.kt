package com.evroren.recradio.data.source.remote

import com.evroren.recradio.data.model.tracks.TrackCheckShowResponse
import unnamed.SingleResult

interface ITracksRemoteDataSource {
    /**
     * Sends track ids and gets back which of them are to be hidden.
     */
    fun tracksToHide(trackIds: List<Int>) : SingleResult<TrackCheckShowResponse>
}
