/*
 * Registers a push player id with the server through PushApi and returns the Completable, which
 * sends the request on subscribe.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.PushApi;

import io.reactivex.Completable;

/**
 * Keeps no state. Each call gets the PushApi service from ApiClient again.
 */
public class RetrofitPushDataSource {
    public static RetrofitPushDataSource getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    /**
     * Completes on success and ignores the body, while an HTTP error reaches the subscriber. A
     * null id leaves the field out.
     */
    public Completable registerPlayerId(String playerId) {
        return ApiClient.getService(PushApi.class).registerPlayerId(playerId);
    }

    private static class INSTANCE_HOLDER {
        public static final RetrofitPushDataSource INSTANCE = new RetrofitPushDataSource();
    }
}
