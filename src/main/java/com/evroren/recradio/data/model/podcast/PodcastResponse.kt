package com.evroren.recradio.data.model.podcast

import com.google.gson.annotations.SerializedName

/**
 * One podcast with its tracks: {"result": {"tracks": [...]}}.
 */
data class PodcastResponse(
    @SerializedName("result")
    val podcastResult: PodcastResult
)
