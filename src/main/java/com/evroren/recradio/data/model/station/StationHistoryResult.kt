package com.evroren.recradio.data.model.station

import unnamed.JsonKey

/**
 * history is nullable, so callers must handle null as well as empty.
 */
data class StationHistoryResult(
    @JsonKey("history")
    val history: List<Track>?
)
