/*
 * Fetches the podcast list and single podcasts from the server through PodcastsApi. Each method
 * returns Retrofit's Single unsubscribed, and the request runs only when subscribed.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import com.evroren.recradio.data.model.podcast.PodcastResponse;
import com.evroren.recradio.data.model.podcasts.Podcast;

import java.util.List;

import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.PodcastsApi;

import io.reactivex.Single;

/**
 * Keeps no state. Each call gets the PodcastsApi service from ApiClient again.
 */
public class RetrofitPodcastsDataSource {
    public static RetrofitPodcastsDataSource getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    public Single<List<Podcast>> getPodcasts() {
        return ApiClient.getService(PodcastsApi.class).getPodcasts();
    }

    /**
     * The id fills the {id} path segment, so 42 gives podcasts/42 under the API base URL.
     */
    public Single<PodcastResponse> getPodcast(long id) {
        return ApiClient.getService(PodcastsApi.class).getPodcast(id);
    }

    private static class INSTANCE_HOLDER {
        public static final RetrofitPodcastsDataSource INSTANCE = new RetrofitPodcastsDataSource();
    }
}
