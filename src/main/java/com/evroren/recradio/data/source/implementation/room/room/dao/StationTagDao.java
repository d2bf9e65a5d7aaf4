/*
 * Replaces, clears and reads all station tags unsorted, either as LiveData that Room re-runs when
 * stationTag changes or as a list read on the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.stations.StationTag;

import java.util.List;

/**
 * Station tags and genres.
 */
@Dao
public interface StationTagDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<StationTag> stationTags);

    @Query("DELETE FROM stationTag")
    void deleteAll();

    @Query("SELECT * from stationTag")
    LiveData<List<StationTag>> getStationTags();

    @Query("SELECT * from stationTag")
    List<StationTag> getStationTagsSync();
}
