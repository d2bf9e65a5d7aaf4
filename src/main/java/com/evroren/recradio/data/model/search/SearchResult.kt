package com.evroren.recradio.data.model.search

import com.evroren.recradio.data.model.podcasts.Podcast
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.model.stations.Station
import com.google.gson.annotations.SerializedName

/**
 * A kind the server found nothing of comes as an empty list.
 */
data class SearchResult(
    @SerializedName("stations")
    val stations: List<Station> = emptyList(),
    @SerializedName("podcasts")
    val podcasts: List<Podcast> = emptyList(),
    @SerializedName("tracks")
    val tracks: List<Track> = emptyList()
)
