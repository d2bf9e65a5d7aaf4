package com.evroren.recradio.data.model.favorites

import com.google.gson.annotations.SerializedName

/**
 * The server's favourite changes since the last sync date:
 * {"result": {"stations": {"add": [ids], "remove": [ids]}, "tracks": {...}, "podcast_tracks": {...},
 * "podcasts": {...}, "date_sync": 1700000000}}. A null date_sync means nothing more to pull.
 */
data class SyncFavoritesResponse(
    @SerializedName("result")
    val result: SyncFavoritesResult
)
