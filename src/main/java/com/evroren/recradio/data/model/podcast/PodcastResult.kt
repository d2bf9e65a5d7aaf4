/*
 * The "result" object of a podcast response, holding its track list.
 */
package com.evroren.recradio.data.model.podcast

import com.google.gson.annotations.SerializedName

data class PodcastResult(
    @SerializedName("tracks")
    val tracks: List<PodcastTrack>
)
