/*
 * Keeps station order rows that StationDao joins on stationId to sort stations; every read runs on
 * the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evroren.recradio.data.model.stations.StationOrdered;

import java.util.List;

/**
 * The user's station order.
 */
@Dao
public interface StationOrdersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StationOrdered station);

    /**
     * Matched by primary key; entries with no stored row are skipped.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<StationOrdered> stationOrdereds);

    @Query("DELETE FROM stationOrdered")
    void deleteAll();

    @Query("SELECT * from stationOrdered")
    List<StationOrdered> getAll();

    /**
     * Returns null when the station has no order row; checkOrdered gives 0 in that case.
     */
    @Query("SELECT * from stationOrdered WHERE stationId = :id")
    StationOrdered get(long id);

    @Query("SELECT COUNT(*) from stationOrdered WHERE stationId = :id")
    int checkOrdered(long id);
}
