/*
 * Writes replace or delete favourite rows, or set syncStatus by id. Reads either watch the visible
 * rows through LiveData, which Room re-runs whenever favoriteTrack changes, or fetch all rows of
 * one status on the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.station.FavoriteTrack;

import java.util.List;

/**
 * Favourite rows with their sync status (NONE, ADD or REMOVE, stored by name).
 */
@Dao
public interface FavoriteTrackDao {
    /**
     * REPLACE deletes any stored row that clashes on a key and inserts this one whole, so
     * re-adding a favourite also overwrites its syncStatus.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteTrack item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<FavoriteTrack> items);

    @Query("UPDATE favoriteTrack SET syncStatus = :status WHERE id = :id")
    void updateStatus(long id, String status);

    /**
     * Room expands the list into one bound parameter per id; ids with no stored row are simply not
     * matched.
     */
    @Query("UPDATE favoriteTrack SET syncStatus = :status WHERE id IN(:ids)")
    void updateStatus(List<Long> ids, String status);

    @Query("DELETE FROM favoriteTrack WHERE id = :id")
    void delete(long id);

    @Query("DELETE FROM favoriteTrack WHERE id IN(:ids)")
    void delete(List<Long> ids);

    @Query("DELETE FROM favoriteTrack")
    void deleteAll();

    /**
     * Rows waiting for removal on the server are hidden.
     */
    @Query("SELECT * from favoriteTrack WHERE syncStatus!='REMOVE'")
    LiveData<List<FavoriteTrack>> getFavoriteTracksShow();

    @Query("SELECT * from favoriteTrack WHERE syncStatus = :syncStatus")
    List<FavoriteTrack> getFavoriteTracksSync(String syncStatus);
}
