package com.evroren.recradio.data.source.implementation.room.room.implementation.podcast

import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.podcasts.Podcast

/**
 * An id absent from the list reads as new: nothing has cleared its flag yet.
 */
fun List<Podcast>.isPodcastNew(id: Long) = firstOrNull { it.id == id }?.isNew() ?: true

fun List<PodcastTrack>.isPodcastTrackNew(id: Long) = firstOrNull { it.id == id }?.isNew() ?: true

/**
 * Duplicates by id count once, so three new entries sharing one id count as 1.
 */
fun List<Podcast>.getNewPodcastsCount() = filter { it.isNew() }.distinctBy { it.id }.size

fun List<Podcast>.getFirstPodcast() = filter { it.isNew() }.distinctBy { it.id }.firstOrNull()
