/*
 * Bundles a list of podcasts with a boolean refresh flag, so both travel as one value.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.podcast

import com.evroren.recradio.data.model.podcasts.Podcast

data class PodcastDaoModel(
    val podcasts: List<Podcast>,
    val isShouldRefresh: Boolean
)
