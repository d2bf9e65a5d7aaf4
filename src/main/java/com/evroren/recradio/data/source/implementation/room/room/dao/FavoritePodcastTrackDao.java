/*
 * Keeps favourite podcast tracks and their pending sync marks in Room: an insert overwrites a row
 * with the same key, status updates and deletes take one id or a list of ids, and deleteAll clears
 * the table. Observers get the rows not marked REMOVE as LiveData; a sync pass asks for the rows
 * holding one status.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;

import java.util.List;

/**
 * Favourite rows with their sync status (NONE, ADD or REMOVE, stored by name).
 */
@Dao
public interface FavoritePodcastTrackDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoritePodcastTrack item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<FavoritePodcastTrack> items);

    @Query("UPDATE favoritePodcastTrack SET syncStatus = :status WHERE id = :id")
    void updateStatus(long id, String status);

    /**
     * With an empty list the IN() matches no row, so nothing changes.
     */
    @Query("UPDATE favoritePodcastTrack SET syncStatus = :status WHERE id IN(:ids)")
    void updateStatus(List<Long> ids, String status);

    @Query("DELETE FROM favoritePodcastTrack WHERE id = :id")
    void delete(long id);

    @Query("DELETE FROM favoritePodcastTrack WHERE id IN(:ids)")
    void delete(List<Long> ids);

    @Query("DELETE FROM favoritePodcastTrack")
    void deleteAll();

    /**
     * Rows waiting for removal on the server are hidden.
     */
    @Query("SELECT * from favoritePodcastTrack WHERE syncStatus!='REMOVE'")
    LiveData<List<FavoritePodcastTrack>> getFavoritePodcastTracksShow();

    @Query("SELECT * from favoritePodcastTrack WHERE syncStatus = :syncStatus")
    List<FavoritePodcastTrack> getFavoritePodcastTracksSync(String syncStatus);
}
