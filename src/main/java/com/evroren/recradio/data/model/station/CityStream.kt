package com.evroren.recradio.data.model.station

import unnamed.JsonKey

/**
 * Both fields are required non-null strings, keyed by identical names in JSON.
 */
data class CityStream(
    @JsonKey("prefix")
    val prefix: String,
    @JsonKey("stream")
    val stream: String
)
