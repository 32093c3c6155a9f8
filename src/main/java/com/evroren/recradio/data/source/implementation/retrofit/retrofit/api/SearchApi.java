/*
 * Declares the search GET, which URL-encodes the query string and sends it as ?query=.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.search.SearchResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {
    @GET("search")
    Single<SearchResponse> search(@Query("query") String query);
}
