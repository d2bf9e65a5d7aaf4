package com.evroren.recradio.data.model.meta

import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.station.Track
import com.google.gson.annotations.SerializedName

/**
 * The track now playing on the station with this id. Its favourite is the track's own, so the
 * now-playing strip and the player can favour it like any track.
 */
data class MetaTrack(
    @SerializedName("id")
    val id: Long,
    @SerializedName("track")
    val track: Track
) : IFavoritablePlaylistUnit by track
