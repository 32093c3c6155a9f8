/*
 * Declares the single GET for the advertisement, resolved against the base URL of the Retrofit
 * instance that creates it.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.advertisement.AdvertisementResponse;

import io.reactivex.Single;
import retrofit2.http.GET;

public interface AdvertisementApi {
    @GET("advertisement")
    Single<AdvertisementResponse> getAdvertisement();
}
