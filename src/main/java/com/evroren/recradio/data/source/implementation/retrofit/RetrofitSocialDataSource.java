/*
 * Links and unlinks a social sign-in on the server through SocialApi. The AuthTypeEnum is sent as
 * whatever its toString() returns, and each call returns an unsubscribed Single.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.SocialApi;

import io.reactivex.Single;

/**
 * Keeps no state. Each call gets the SocialApi service from ApiClient again.
 */
public class RetrofitSocialDataSource {
    public static RetrofitSocialDataSource getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    /**
     * A null type throws NullPointerException here, before any request. A null token or email is
     * left out of the form.
     */
    public Single<GeneralResponse> connect(AuthTypeEnum type, String token, String email) {
        return ApiClient.getService(SocialApi.class).connect(type.toString(), token, email);
    }

    /**
     * The type's text becomes the last path segment of social/{type}.
     */
    public Single<GeneralResponse> disconnect(AuthTypeEnum type) {
        return ApiClient.getService(SocialApi.class).disconnect(type.toString());
    }

    private static class INSTANCE_HOLDER {
        public static final RetrofitSocialDataSource INSTANCE = new RetrofitSocialDataSource();
    }
}
