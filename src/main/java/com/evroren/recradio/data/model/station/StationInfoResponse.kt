package com.evroren.recradio.data.model.station

import com.evroren.recradio.data.model.stations.Station
import com.google.gson.annotations.SerializedName

/**
 * One station: {"result": {...}}; null when the server knows no such station.
 */
data class StationInfoResponse(
    @SerializedName("result")
    val result: Station?
)
