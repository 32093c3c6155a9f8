/*
 * Posts a list of old favorites, as one JSON array made by the Gson converter, to the migration
 * path for tracks or for podcast tracks.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.old.OldFavorite;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OldFavoritesMigrateApi {
    @POST("favorites/migrate/tracks")
    Single<GeneralResponse> migrateTracks(@Body List<OldFavorite> tracks);

    @POST("favorites/migrate/podcast-tracks")
    Single<GeneralResponse> migratePodcastTracks(@Body List<OldFavorite> tracks);
}
