/*
 * Room table row pairing a station id with its sort position, one row per station.
 */
package com.evroren.recradio.data.model.stations

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stationOrdered")
data class StationOrdered(
    @PrimaryKey
    val stationId: Long,
    val order: Long
)
