/*
 * Wraps the advertisement request as an RxJava Single behind a lazily created single instance,
 * which the holder class builds on the first getInstance call.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import com.evroren.recradio.data.model.advertisement.AdvertisementResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.AdvertisementApi;

import io.reactivex.Single;

/**
 * Keeps no state. Each call gets the AdvertisementApi service from ApiClient again.
 */
public class RetrofitAdvertisementDataSource {
    public static RetrofitAdvertisementDataSource getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    public Single<AdvertisementResponse> getAdvertisement() {
        // Nothing is cached here, so each call builds a fresh request from the service ApiClient
        // returns.
        return ApiClient.getService(AdvertisementApi.class).getAdvertisement();
    }

    private static class INSTANCE_HOLDER {
        public static final RetrofitAdvertisementDataSource INSTANCE = new RetrofitAdvertisementDataSource();
    }
}
