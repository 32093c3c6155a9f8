/*
 * Reads the station list, the station tags and one day's play history from the server through
 * StationsApi. Each is a Single that sends its request when subscribed.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import com.evroren.recradio.data.model.station.StationHistoryResponse;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationTag;

import java.util.List;

import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.StationsApi;

import io.reactivex.Single;

/**
 * Keeps no state. Each call gets the StationsApi service from ApiClient again.
 */
public class RetrofitStationsDataSource {
    public static RetrofitStationsDataSource getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    public Single<List<Station>> getStations() {
        return ApiClient.getService(StationsApi.class).getStations();
    }

    public Single<List<StationTag>> getTags() {
        return ApiClient.getService(StationsApi.class).getTags();
    }

    /**
     * The tracks played on the station on one day, date as "yyyy-MM-dd".
     */
    public Single<StationHistoryResponse> getHistory(long stationId, String date) {
        // The station id goes into the path and the date into the query, so id 7 targets
        // stations/7/history. A null date omits the date parameter.
        return ApiClient.getService(StationsApi.class).getHistory(stationId, date);
    }

    /**
     * INSTANCE is built once, when getInstance first touches this holder.
     */
    private static class INSTANCE_HOLDER {
        public static final RetrofitStationsDataSource INSTANCE = new RetrofitStationsDataSource();
    }
}
