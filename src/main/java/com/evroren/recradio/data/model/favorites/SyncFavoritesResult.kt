package com.evroren.recradio.data.model.favorites

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack
import com.evroren.recradio.data.model.station.FavoriteTrack
import com.google.gson.annotations.SerializedName

/**
 * Stations and podcasts are added by id; tracks and podcast tracks come whole, since the local
 * rows hold their data.
 */
data class SyncFavoritesResult(
    @SerializedName("stations")
    val stations: SyncFavoritesChanges<Long>,
    @SerializedName("tracks")
    val tracks: SyncFavoritesChanges<FavoriteTrack>,
    @SerializedName("podcast_tracks")
    val podcastTracks: SyncFavoritesChanges<FavoritePodcastTrack>,
    @SerializedName("podcasts")
    val podcasts: SyncFavoritesChanges<Long>,
    @SerializedName("date_sync")
    val dateSync: Long? = null
)
