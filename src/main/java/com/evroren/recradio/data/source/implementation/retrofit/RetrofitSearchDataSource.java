/*
 * Runs a text search on the server through SearchApi and returns Retrofit's Single, which sends
 * the request only when subscribed.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import com.evroren.recradio.data.model.search.SearchResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.SearchApi;

import io.reactivex.Single;

/**
 * Keeps no state. Each call gets the SearchApi service from ApiClient again.
 */
public class RetrofitSearchDataSource {
    public static RetrofitSearchDataSource getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    /**
     * The query is URL-encoded into ?query=, and a null query drops the parameter from the URL.
     */
    public Single<SearchResponse> search(String query) {
        return ApiClient.getService(SearchApi.class).search(query);
    }

    private static class INSTANCE_HOLDER {
        public static final RetrofitSearchDataSource INSTANCE = new RetrofitSearchDataSource();
    }
}
