package com.evroren.recradio.data.model.favorites

import com.google.gson.annotations.SerializedName

/**
 * What to add locally and the ids to remove locally for one kind of favourite.
 */
data class SyncFavoritesChanges<T>(
    @SerializedName("add")
    val add: List<T> = emptyList(),
    @SerializedName("remove")
    val remove: List<Long> = emptyList()
)
