/*
 * History is nullable, so when the "history" key is absent Gson leaves it null rather than an
 * empty list.
 */
package com.evroren.recradio.data.model.station

import com.google.gson.annotations.SerializedName

data class StationHistoryResult(
    @SerializedName("history")
    val history: List<Track>?
)
