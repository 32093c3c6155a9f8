/*
 * Declares one GET for all podcasts and one for a single podcast, whose id fills the {id} segment,
 * so 3 gives podcasts/3.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.podcast.PodcastResponse;
import com.evroren.recradio.data.model.podcasts.Podcast;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PodcastsApi {
    @GET("podcasts")
    Single<List<Podcast>> getPodcasts();

    @GET("podcasts/{id}")
    Single<PodcastResponse> getPodcast(@Path("id") long id);
}
