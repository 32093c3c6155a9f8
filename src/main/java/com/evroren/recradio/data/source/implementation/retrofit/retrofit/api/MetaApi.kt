/*
 * Builds the request path from two parts that Retrofit leaves unencoded, so a part such as "a/b"
 * keeps its slash instead of becoming a%2Fb.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.meta.MetaResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface MetaApi {
    @GET("{stationPart}/{metaPart}")
    suspend fun getMeta(
        @Path("stationPart", encoded = true) stationPart: String,
        @Path("metaPart", encoded = true) metaPart: String
    ): MetaResponse
}
