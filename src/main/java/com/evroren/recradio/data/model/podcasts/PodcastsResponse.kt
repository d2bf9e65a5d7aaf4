package com.evroren.recradio.data.model.podcasts

import com.google.gson.annotations.SerializedName

/**
 * The podcast list: {"result": [...]}.
 */
data class PodcastsResponse(
    @SerializedName("result")
    val podcasts: List<Podcast>
)
