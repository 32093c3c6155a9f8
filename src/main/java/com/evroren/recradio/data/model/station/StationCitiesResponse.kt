package com.evroren.recradio.data.model.station

import unnamed.JsonKey

/**
 * result is a non-null list, so an empty array means no cities.
 */
data class StationCitiesResponse(
    @JsonKey("result")
    val result: List<CityStream>
)
