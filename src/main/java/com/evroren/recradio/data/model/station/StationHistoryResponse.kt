/*
 * Gson envelope whose "result" object is parsed into a StationHistoryResult.
 */
package com.evroren.recradio.data.model.station

import com.google.gson.annotations.SerializedName

data class StationHistoryResponse(
    @SerializedName("result")
    val result: StationHistoryResult
)
