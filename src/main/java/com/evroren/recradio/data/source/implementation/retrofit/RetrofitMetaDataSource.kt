/*
 * Fetches station metadata through the MetaApi service as a suspending call; the object serves as
 * the shared IMetaRemoteDataSource.
 */
package com.evroren.recradio.data.source.implementation.retrofit

import com.evroren.recradio.data.model.meta.MetaResponse
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.MetaApi
import com.evroren.recradio.data.source.remote.IMetaRemoteDataSource

/**
 * Holds no state. Each call looks up MetaApi through ApiClient.
 */
object RetrofitMetaDataSource : IMetaRemoteDataSource {
    /**
     * Both path parts go to MetaApi unchanged, and any exception from the call reaches the
     * caller's coroutine.
     */
    override suspend fun getMeta(stationPart: String, metaPart: String): MetaResponse =
        ApiClient.getService(MetaApi::class.java).getMeta(stationPart, metaPart)
}
