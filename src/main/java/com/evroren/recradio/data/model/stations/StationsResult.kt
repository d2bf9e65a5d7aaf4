/*
 * The "result" object of StationsResponse, holding the station list and the station tag list.
 */
package com.evroren.recradio.data.model.stations

import com.google.gson.annotations.SerializedName

data class StationsResult(
    @SerializedName("stations")
    val stations: List<Station>,
    @SerializedName("tags")
    val tags: List<StationTag>
)
