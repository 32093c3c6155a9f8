/*
 * Wraps the TracksApi call that sends a list of track ids and returns a Single with the server's
 * answer on which to hide; getInstance serves one shared instance.
 */
package com.evroren.recradio.data.source.implementation.retrofit

import com.evroren.recradio.data.model.tracks.TrackCheckShowResponse
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.TracksApi
import com.evroren.recradio.data.source.remote.ITracksRemoteDataSource
import io.reactivex.Single

class RetrofitTracksDataSource : ITracksRemoteDataSource {
    companion object {
        private val INSTANCE = RetrofitTracksDataSource()
        fun getInstance() = INSTANCE
    }

    /**
     * Unlike the phone data source, no scheduler is set on this Single.
     */
    override fun tracksToHide(trackIds: List<Int>): Single<TrackCheckShowResponse> {
        return ApiClient
            .getService(TracksApi::class.java)
            .getTracksToHide(trackIds)
    }
}
