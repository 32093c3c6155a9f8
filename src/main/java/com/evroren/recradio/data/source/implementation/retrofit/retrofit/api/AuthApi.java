/*
 * Declares the sign-in and profile requests: getting a device code, signing in by type or by a
 * mailed code, reading and updating the profile, and deleting the sign-in. The paths have no
 * leading slash, so they append to the base URL's own path.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.auth.AuthMailResponse;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.updateprofile.UpdateProfileResponse;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthApi {
    /**
     * Answers {"device_code": "..."}.
     */
    @POST("device/code")
    Single<JsonObject> getDeviceCode();

    /**
     * Retrofit leaves out any form field whose argument is null, so fields a call does not use can
     * be passed as null and are not sent.
     */
    @FormUrlEncoded
    @POST("auth")
    Single<AuthResponse> auth(@Field("type") String type, @Field("email") String email,
                              @Field("password") String password, @Field("token") String token);

    @FormUrlEncoded
    @POST("auth/mail")
    Single<AuthMailResponse> authMail(@Field("email") String email);

    @FormUrlEncoded
    @POST("auth/mail/code")
    Single<AuthResponse> authMailCode(@Field("email") String email, @Field("code") String code);

    @GET("profile")
    Single<AuthResponse> profile();

    /**
     * Null arguments are not sent, so only the given values change. age, city and pushPromo go out
     * as their toString() text, for example 30 or true.
     */
    @FormUrlEncoded
    @POST("profile")
    Single<UpdateProfileResponse> updateProfile(@Field("firstname") String firstName,
                                                @Field("lastname") String lastName,
                                                @Field("email") String email,
                                                @Field("age") Integer age,
                                                @Field("is_push_promo") Boolean pushPromo,
                                                @Field("city") Long city,
                                                @Field("phone") String phone);

    /**
     * Completes on a successful response and ignores its body.
     */
    @DELETE("auth")
    Completable deleteAuth();
}
