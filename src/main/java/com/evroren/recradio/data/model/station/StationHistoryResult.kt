/*
 * The track list under "history" is nullable because Gson leaves missing keys null.
 */
package com.evroren.recradio.data.model.station

import com.google.gson.annotations.SerializedName

data class StationHistoryResult(
    @SerializedName("history")
    val history: List<Track>?
)
