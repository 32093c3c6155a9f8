/*
 * Gson wrapper that reads the JSON "result" array as a list of CityStream entries.
 */
package com.evroren.recradio.data.model.station

import com.google.gson.annotations.SerializedName

data class StationCitiesResponse(
    @SerializedName("result")
    val result: List<CityStream>
)
