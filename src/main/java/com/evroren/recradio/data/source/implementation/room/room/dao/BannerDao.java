/*
 * Room access to the banner table: inserts replace rows with clashing keys, deleteAll empties it,
 * and all rows are read either as self-refreshing LiveData or as a blocking list.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.banners.Banner;

import java.util.List;

/**
 * Promotional banners.
 */
@Dao
public interface BannerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Banner> list);

    @Query("DELETE FROM banner")
    void deleteAll();

    @Query("SELECT * from banner")
    LiveData<List<Banner>> getBanners();

    @Query("SELECT * from banner")
    List<Banner> getBannersSync();
}
