/*
 * Room access to favourite podcasts and their sync marks: inserts replace any row with the same
 * key, statuses change by one id or by a list, and rows go singly, by list or all at once. Screens
 * observe every row not marked REMOVE through LiveData, while a sync pass reads the rows holding
 * one given status.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;

import java.util.List;

/**
 * Favourite rows with their sync status (NONE, ADD or REMOVE, stored by name).
 */
@Dao
public interface FavoritePodcastDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoritePodcast item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<FavoritePodcast> items);

    @Query("UPDATE favoritePodcast SET syncStatus = :status WHERE id = :id")
    void updateStatus(long id, String status);

    @Query("UPDATE favoritePodcast SET syncStatus = :status WHERE id IN(:ids)")
    void updateStatus(List<Long> ids, String status);

    @Query("DELETE FROM favoritePodcast WHERE id = :id")
    void delete(long id);

    @Query("DELETE FROM favoritePodcast WHERE id IN(:ids)")
    void delete(List<Long> ids);

    @Query("DELETE FROM favoritePodcast")
    void deleteAll();

    /**
     * Rows waiting for removal on the server are hidden.
     */
    @Query("SELECT * from favoritePodcast WHERE syncStatus!='REMOVE'")
    LiveData<List<FavoritePodcast>> getFavoritePodcastsShow();

    /**
     * Matches the status name exactly; null binds NULL and, since = NULL is never true in SQL,
     * finds nothing.
     */
    @Query("SELECT * from favoritePodcast WHERE syncStatus = :syncStatus")
    List<FavoritePodcast> getFavoritePodcastsSync(String syncStatus);
}
