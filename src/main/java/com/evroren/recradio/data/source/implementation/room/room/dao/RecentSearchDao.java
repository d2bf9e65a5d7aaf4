/*
 * Replaces, clears and reads recent search texts in whatever order SQLite returns them, with no
 * sort. The LiveData read re-runs when the table changes; the other blocks the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.recent.RecentSearch;

import java.util.List;

/**
 * Recent search texts.
 */
@Dao
public interface RecentSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RecentSearch> texts);

    @Query("DELETE FROM recentSearch")
    void deleteAll();

    @Query("SELECT * from recentSearch")
    LiveData<List<RecentSearch>> getRecentSearches();

    @Query("SELECT * from recentSearch")
    List<RecentSearch> getRecentSearchesSync();
}
