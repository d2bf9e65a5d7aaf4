package com.evroren.recradio.data.model.search

import com.google.gson.annotations.SerializedName

/**
 * {"result": {"stations": [...], "podcasts": [...], "tracks": [...]}}.
 */
data class SearchResponse(
    @SerializedName("result")
    val result: SearchResult
)
