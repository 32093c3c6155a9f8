/*
 * Sends lists of old favorites to the server's migration endpoints through ApiClient and returns
 * the Single that Retrofit builds. No request leaves until a caller subscribes.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.old.OldFavorite;

import java.util.List;

import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.OldFavoritesMigrateApi;

import io.reactivex.Single;

/**
 * Keeps no state. Each call gets the OldFavoritesMigrateApi service from ApiClient again.
 */
public class RetrofitOldFavoritesMigrateDataSource {
    public static RetrofitOldFavoritesMigrateDataSource getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    /**
     * Gson turns the whole list into one JSON body, so each call is one request whatever the list
     * size.
     */
    public Single<GeneralResponse> migrateTracks(List<OldFavorite> tracks) {
        return ApiClient.getService(OldFavoritesMigrateApi.class).migrateTracks(tracks);
    }

    public Single<GeneralResponse> migratePodcastTracks(List<OldFavorite> tracks) {
        return ApiClient.getService(OldFavoritesMigrateApi.class).migratePodcastTracks(tracks);
    }

    /**
     * The JVM builds INSTANCE once, on the first getInstance call, with no explicit locking.
     */
    private static class INSTANCE_HOLDER {
        public static final RetrofitOldFavoritesMigrateDataSource INSTANCE = new RetrofitOldFavoritesMigrateDataSource();
    }
}
