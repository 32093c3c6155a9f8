/*
 * Declares one GET for the banners, returned as a Single by the RxJava2 adapter.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.banners.BannersResponse;

import io.reactivex.Single;
import retrofit2.http.GET;

public interface BannersApi {
    @GET("banners")
    Single<BannersResponse> getBanners();
}
