/*
 * Gson envelope whose "result" JSON object holds the station history.
 */
package com.evroren.recradio.data.model.station

import com.google.gson.annotations.SerializedName

data class StationHistoryResponse(
    @SerializedName("result")
    val result: StationHistoryResult
)
