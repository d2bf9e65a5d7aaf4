package com.evroren.recradio.data.model.stations

import com.google.gson.annotations.SerializedName

/**
 * The station list: {"result": {"stations": [...], "tags": [...]}}.
 */
data class StationsResponse(
    @SerializedName("result")
    val result: StationsResult
)
