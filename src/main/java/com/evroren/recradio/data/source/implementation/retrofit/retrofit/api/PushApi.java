/*
 * Declares the form POST that registers a push player id. The Completable ignores the response
 * body.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import io.reactivex.Completable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PushApi {
    @FormUrlEncoded
    @POST("push")
    Completable registerPlayerId(@Field("player_id") String playerId);
}
