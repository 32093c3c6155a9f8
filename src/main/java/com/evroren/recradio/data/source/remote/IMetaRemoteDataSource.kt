/*
 * Suspending remote fetch of a MetaResponse built from two string parts.
 */
package com.evroren.recradio.data.source.remote

import com.evroren.recradio.data.model.meta.MetaResponse

interface IMetaRemoteDataSource {
    suspend fun getMeta(stationPart: String, metaPart: String): MetaResponse
}
