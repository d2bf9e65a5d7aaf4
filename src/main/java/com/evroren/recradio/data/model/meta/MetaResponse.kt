package com.evroren.recradio.data.model.meta

import com.google.gson.annotations.SerializedName

/**
 * Now playing on every station: {"result": [{"id": stationId, "track": {...}}, ...]}.
 */
data class MetaResponse(
    @SerializedName("result")
    val tracks: List<MetaTrack>?
)
