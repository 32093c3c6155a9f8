/*
 * Remote banner source backed by a Retrofit API interface, reached through a lazily created
 * singleton.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import com.evroren.recradio.data.model.banners.BannersResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.BannersApi;
import com.evroren.recradio.data.source.remote.IBannersRemoteDataSource;

import io.reactivex.Single;

public class RetrofitBannersDataSource implements IBannersRemoteDataSource {
    public static RetrofitBannersDataSource getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    @Override
    public Single<BannersResponse> getBanners() {
        // Returns the API's `Single`; Retrofit's RxJava adapter only starts the request when
        // something subscribes.
        return ApiClient.getService(BannersApi.class).getBanners();
    }

    /**
     * Holder class delays creating the instance until `getInstance` is first called, and the JVM
     * creates it once.
     */
    private static class INSTANCE_HOLDER {
        public static final RetrofitBannersDataSource INSTANCE = new RetrofitBannersDataSource();
    }
}
