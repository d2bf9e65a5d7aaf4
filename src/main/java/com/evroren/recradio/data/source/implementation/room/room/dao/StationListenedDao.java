/*
 * Records listened stations, replacing clashing rows, and reads them back on the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.stations.StationListened;

import java.util.List;

/**
 * Stations the user has listened to.
 */
@Dao
public interface StationListenedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StationListened item);

    @Query("SELECT * from stationListened")
    List<StationListened> getAll();

    /**
     * Counts rows for this station, so 0 means it has never been recorded.
     */
    @Query("SELECT COUNT(stationId) from stationListened WHERE stationId = :stationId")
    int get(long stationId);
}
