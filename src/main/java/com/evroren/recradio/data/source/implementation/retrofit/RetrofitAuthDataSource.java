package com.evroren.recradio.data.source.implementation.retrofit;

import com.evroren.recradio.data.model.auth.AuthMailResponse;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.updateprofile.UpdateProfileResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.AuthApi;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.utils.ErrorResumeFunction;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Keeps no state. Each call gets the AuthApi service from ApiClient again.
 */
public class RetrofitAuthDataSource {
    public static RetrofitAuthDataSource getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    public Single<AuthResponse> auth(AuthTypeEnum type, String email, String password, String token) {
        return ApiClient.getService(AuthApi.class).auth(type.toString(), email, password, token);
    }

    /**
     * Asks the server to mail a log-in code to the address.
     */
    public Single<AuthMailResponse> authMail(String email) {
        return ApiClient.getService(AuthApi.class).authMail(email);
    }

    /**
     * Logs in with the code that authMail sent. A wrong code fails with the server's message.
     */
    public Single<AuthResponse> authMailCode(String email, String code) {
        return ApiClient.getService(AuthApi.class).authMailCode(email, code)
                .onErrorResumeNext(new ErrorResumeFunction<>());
    }

    public Single<AuthResponse> profile() {
        return ApiClient.getService(AuthApi.class).profile();
    }

    /**
     * Null arguments are left out of the request, so the server keeps those fields.
     */
    public Single<UpdateProfileResponse> updateProfile(String firstName, String lastName, String email,
                                                       Integer age, Boolean pushPromo, Long city,
                                                       String phone) {
        return ApiClient.getService(AuthApi.class)
                .updateProfile(firstName, lastName, email, age, pushPromo, city, phone);
    }

    public Completable deleteAuth() {
        return ApiClient.getService(AuthApi.class).deleteAuth();
    }

    private static class INSTANCE_HOLDER {
        public static final RetrofitAuthDataSource INSTANCE = new RetrofitAuthDataSource();
    }
}
