/*
 * Declares the GETs for stations, station tags and one station's history. The history request puts
 * the station id in the path and the date in the date query parameter.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.station.StationHistoryResponse;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationTag;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StationsApi {
    @GET("stations")
    Single<List<Station>> getStations();

    @GET("stations/tags")
    Single<List<StationTag>> getTags();

    /**
     * date is "yyyy-MM-dd".
     */
    @GET("stations/{id}/history")
    Single<StationHistoryResponse> getHistory(@Path("id") long stationId, @Query("date") String date);
}
