package com.evroren.recradio.data.model.meta

import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.station.Track
import com.google.gson.annotations.SerializedName

/**
 * The track now playing on the station with this id.
 */
data class MetaTrack(
    @SerializedName("id")
    val id: Long,
    @SerializedName("track")
    val track: Track
) : IFavoritablePlaylistUnit by track
