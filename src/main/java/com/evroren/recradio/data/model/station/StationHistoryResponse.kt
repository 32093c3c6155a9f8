package com.evroren.recradio.data.model.station

import unnamed.JsonKey

/**
 * History sits one level deeper, under result.history, unlike the cities response.
 */
data class StationHistoryResponse(
    @JsonKey("result")
    val result: StationHistoryResult
)
