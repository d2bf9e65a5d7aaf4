/*
 * Bundles a list of podcast tracks with a boolean refresh flag; the field named podcasts holds
 * PodcastTrack items.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.track

import com.evroren.recradio.data.model.podcast.PodcastTrack

data class PodcastTrackDaoModel(
    val podcasts: List<PodcastTrack>,
    val isShouldRefresh: Boolean
)
