/*
 * Room access to favourite stations with their sync marks and display position: rows are replaced
 * on insert, status and position change per id, and rows are deleted by id, by list or all
 * together. Besides the LiveData for the screen and the per-status list for syncing, it offers a
 * position-sorted list and an existence count, both ignoring rows marked REMOVE.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.stations.FavoriteStation;

import java.util.List;

/**
 * Favourite rows with their sync status (NONE, ADD or REMOVE, stored by name).
 */
@Dao
public interface FavoriteStationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteStation item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<FavoriteStation> items);

    @Query("UPDATE favoriteStation SET syncStatus = :status WHERE id = :id")
    void updateStatus(long id, String status);

    @Query("UPDATE favoriteStation SET syncStatus = :status WHERE id IN(:ids)")
    void updateStatus(List<Long> ids, String status);

    @Query("DELETE FROM favoriteStation WHERE id = :id")
    void delete(long id);

    @Query("DELETE FROM favoriteStation WHERE id IN(:ids)")
    void delete(List<Long> ids);

    @Query("DELETE FROM favoriteStation")
    void deleteAll();

    /**
     * Rows waiting for removal on the server are hidden.
     */
    @Query("SELECT * from favoriteStation WHERE syncStatus!='REMOVE'")
    LiveData<List<FavoriteStation>> getFavoriteStationsShow();

    @Query("SELECT * from favoriteStation WHERE syncStatus = :syncStatus")
    List<FavoriteStation> getFavoriteStationsSync(String syncStatus);

    /**
     * Sorted by position, smallest first, unlike the LiveData query.
     */
    @Query("SELECT * from favoriteStation WHERE syncStatus!='REMOVE' ORDER by `position`")
    List<FavoriteStation> getFavoriteStations();

    /**
     * Returns a count rather than a boolean: 0 means no row with this id, or only one marked
     * REMOVE.
     */
    @Query("SELECT COUNT(*) from favoriteStation WHERE id = :id AND syncStatus!='REMOVE'")
    int isFavoriteAlreadyExist(long id);

    /**
     * Leaves syncStatus as it is.
     */
    @Query("UPDATE favoriteStation SET `position` = :position WHERE id = :id")
    void updatePosition(long id, int position);
}
