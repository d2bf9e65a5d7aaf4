/*
 * Room table holding one sort position per podcast id.
 */
package com.evroren.recradio.data.model.podcast

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "podcastsOrdered")
data class PodcastsOrdered(
    @PrimaryKey
    val podcastId: Long,
    val order: Long
)
