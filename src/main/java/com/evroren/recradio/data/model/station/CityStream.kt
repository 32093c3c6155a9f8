/*
 * Gson model of one city entry, a prefix string paired with its stream string.
 */
package com.evroren.recradio.data.model.station

import com.google.gson.annotations.SerializedName

data class CityStream(
    @SerializedName("prefix")
    val prefix: String,
    @SerializedName("stream")
    val stream: String
)
