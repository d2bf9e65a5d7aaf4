/*
 * Room table row holding a station id; the primary key allows one row per station.
 */
package com.evroren.recradio.data.model.stations

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stationListened")
data class StationListened(
    @PrimaryKey
    val stationId: Long,
)
