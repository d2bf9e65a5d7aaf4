/*
 * Stores played tracks and reads them by descending order value, so the highest order comes first.
 * Trimming keeps rows whose order is among the 100 highest values, so rows sharing a kept value
 * all survive.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;

import java.util.List;

/**
 * Recently played tracks, newest first.
 */
@Dao
public interface RecentlyListenedTrackDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecentlyListenedTrack track);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RecentlyListenedTrack> tracks);

    @Query("DELETE FROM recentlyListenedTrack")
    void deleteAll();

    /**
     * Keeps the 100 newest rows.
     */
    @Query("DELETE FROM recentlyListenedTrack WHERE `order` NOT IN (SELECT `order` FROM recentlyListenedTrack ORDER by `order` DESC LIMIT 100)")
    void deleteAllBut100();

    /**
     * Room re-runs this query and emits the new list whenever recentlyListenedTrack changes.
     */
    @Query("SELECT * from recentlyListenedTrack ORDER by `order` DESC")
    LiveData<List<RecentlyListenedTrack>> get();

    @Query("SELECT * from recentlyListenedTrack ORDER by `order` DESC")
    List<RecentlyListenedTrack> getSync();
}
