/*
 * Posts track ids as a JSON array, for example [1, 2, 3], and answers with a
 * TrackCheckShowResponse as a Single.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.tracks.TrackCheckShowResponse;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TracksApi {
    @POST("tracks/check-show")
    Single<TrackCheckShowResponse> getTracksToHide(@Body List<Integer> trackIds);
}
