/*
 * Declares a remote source that yields one BannersResponse through an RxJava Single.
 */
package com.evroren.recradio.data.source.remote;

import com.evroren.recradio.data.model.banners.BannersResponse;

import io.reactivex.Single;

public interface IBannersRemoteDataSource {
    Single<BannersResponse> getBanners();
}
