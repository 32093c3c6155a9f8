/*
 * Declares the favorites requests: adding or removing one id or a list of ids for a kind, and
 * fetching changes to sync. Kind is a path segment, so kind "tracks" with id 5 targets
 * favorites/tracks/5.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.data.model.general.GeneralResponse;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * kind is one of "stations", "tracks", "podcasts", "podcast-tracks".
 */
public interface FavoritesApi {
    @POST("favorites/{kind}/{id}")
    Single<GeneralResponse> add(@Path("kind") String kind, @Path("id") long id);

    @DELETE("favorites/{kind}/{id}")
    Single<GeneralResponse> remove(@Path("kind") String kind, @Path("id") long id);

    /**
     * Gson sends the ids as a JSON array, for example [1,2].
     */
    @POST("favorites/{kind}")
    Single<GeneralResponse> addAll(@Path("kind") String kind, @Body List<Long> ids);

    @HTTP(method = "DELETE", path = "favorites/{kind}", hasBody = true)
    Single<GeneralResponse> removeAll(@Path("kind") String kind, @Body List<Long> ids);

    /**
     * Changes made on the server after dateSync (all of them when it is null).
     */
    @GET("favorites/sync")
    Single<SyncFavoritesResponse> sync(@Query("date_sync") String dateSync);
}
