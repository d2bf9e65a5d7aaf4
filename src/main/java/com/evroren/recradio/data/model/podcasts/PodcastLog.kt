package com.evroren.recradio.data.model.podcasts

/**
 * A podcast track the user has started, by its id.
 */
data class PodcastLog(
    val pid: Long
)
