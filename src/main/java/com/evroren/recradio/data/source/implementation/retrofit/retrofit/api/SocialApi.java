/*
 * Declares linking a social sign-in, a form POST of type, token and email, and unlinking, a DELETE
 * with the type as the last path segment. Null fields are left out of the form.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.Single;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SocialApi {
    @FormUrlEncoded
    @POST("social")
    Single<GeneralResponse> connect(@Field("type") String type, @Field("token") String token,
                                    @Field("email") String email);

    @DELETE("social/{type}")
    Single<GeneralResponse> disconnect(@Path("type") String type);
}
