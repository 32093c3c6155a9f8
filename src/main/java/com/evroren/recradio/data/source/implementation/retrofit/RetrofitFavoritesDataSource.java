/*
 * Turns favourite additions, removals and the sync request into FavoritesApi calls, each returned
 * as an RxJava Single. The four kinds share FavoritesApi's two single-id and two list endpoints.
 * Each method only passes the matching kind string from the constants, so a new kind needs a new
 * constant and new methods. sync reads the last saved sync date from PrefsHelper at call time.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.FavoritesApi;
import com.evroren.recradio.util.PrefsHelper;

import java.util.List;

import io.reactivex.Single;

/**
 * Keeps no state. Each call gets the FavoritesApi service from ApiClient again.
 */
public class RetrofitFavoritesDataSource {
    /**
     * Passed unchanged as the first argument of every FavoritesApi call to select the kind;
     * podcast episodes use the hyphenated value.
     */
    private static final String STATIONS = "stations";
    private static final String TRACKS = "tracks";
    private static final String PODCASTS = "podcasts";
    private static final String PODCAST_TRACKS = "podcast-tracks";

    public static RetrofitFavoritesDataSource getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    /**
     * Looked up on every call, so no service object is held here.
     */
    private static FavoritesApi api() {
        return ApiClient.getService(FavoritesApi.class);
    }

    public Single<GeneralResponse> addStation(long id) {
        return api().add(STATIONS, id);
    }

    public Single<GeneralResponse> removeStation(long id) {
        return api().remove(STATIONS, id);
    }

    public Single<GeneralResponse> addTrack(long id) {
        return api().add(TRACKS, id);
    }

    public Single<GeneralResponse> removeTrack(long id) {
        return api().remove(TRACKS, id);
    }

    public Single<GeneralResponse> addPodcast(long id) {
        return api().add(PODCASTS, id);
    }

    public Single<GeneralResponse> removePodcast(long id) {
        return api().remove(PODCASTS, id);
    }

    public Single<GeneralResponse> addPodcastTrack(long id) {
        return api().add(PODCAST_TRACKS, id);
    }

    public Single<GeneralResponse> removePodcastTrack(long id) {
        return api().remove(PODCAST_TRACKS, id);
    }

    /**
     * The list methods send all ids in one request rather than one per id; an empty list is passed
     * through as it is.
     */
    public Single<GeneralResponse> addStations(List<Long> ids) {
        return api().addAll(STATIONS, ids);
    }

    public Single<GeneralResponse> removeStations(List<Long> ids) {
        return api().removeAll(STATIONS, ids);
    }

    public Single<GeneralResponse> addTracks(List<Long> ids) {
        return api().addAll(TRACKS, ids);
    }

    public Single<GeneralResponse> removeTracks(List<Long> ids) {
        return api().removeAll(TRACKS, ids);
    }

    public Single<GeneralResponse> addPodcasts(List<Long> ids) {
        return api().addAll(PODCASTS, ids);
    }

    public Single<GeneralResponse> removePodcasts(List<Long> ids) {
        return api().removeAll(PODCASTS, ids);
    }

    public Single<GeneralResponse> addPodcastTracks(List<Long> ids) {
        return api().addAll(PODCAST_TRACKS, ids);
    }

    public Single<GeneralResponse> removePodcastTracks(List<Long> ids) {
        return api().removeAll(PODCAST_TRACKS, ids);
    }

    /**
     * Asks for the changes after the sync date that FavoritesHelper saved last.
     */
    public Single<SyncFavoritesResponse> sync() {
        // The date is read when sync is called, not when the Single is subscribed, so a Single
        // made earlier does not see a later save.
        return api().sync(PrefsHelper.loadDateSync(App.getContext()));
    }

    private static class INSTANCE_HOLDER {
        public static final RetrofitFavoritesDataSource INSTANCE = new RetrofitFavoritesDataSource();
    }
}
