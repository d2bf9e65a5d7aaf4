/*
 * Reads stations joined to stationOrdered for the user's order, or inner-joined to favoriteStation
 * for favourites, and replaces or clears station rows.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.stations.Station;

import java.util.List;

/**
 * Stations in the user's order (stationOrdered) and the favourite ones (favoriteStation).
 */
@Dao
public interface StationDao {
    /**
     * A negated order sorted DESC is ascending order, with stations lacking an order row last. For
     * example, orders 2 and 5 give 2, then 5, then the unordered stations.
     */
    @Query("SELECT * from station LEFT JOIN stationOrdered ON stationOrdered.stationId = station.id ORDER by -stationOrdered.`order` DESC")
    LiveData<List<Station>> getStations();

    @Query("SELECT * from station LEFT JOIN stationOrdered ON stationOrdered.stationId = station.id ORDER by -stationOrdered.`order` DESC")
    List<Station> getStationsSync();

    @Query("SELECT * from station WHERE id = :id")
    Station getStationSync(long id);

    /**
     * Rows marked REMOVE are dropped, GROUP BY keeps one row per station if several favourite rows
     * match, and position sorts ascending; the Reverse query only flips that sort.
     */
    @Query("SELECT * from station INNER JOIN favoriteStation ON favoriteStation.id = station.id WHERE favoriteStation.syncStatus!='REMOVE' GROUP BY station.id ORDER by favoriteStation.`position`")
    LiveData<List<Station>> getFavoriteStations();

    @Query("SELECT * from station INNER JOIN favoriteStation ON favoriteStation.id = station.id WHERE favoriteStation.syncStatus!='REMOVE' GROUP BY station.id ORDER by favoriteStation.`position` DESC")
    LiveData<List<Station>> getFavoriteStationsReverse();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Station station);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Station> stations);

    @Query("DELETE FROM station")
    void deleteAll();
}
