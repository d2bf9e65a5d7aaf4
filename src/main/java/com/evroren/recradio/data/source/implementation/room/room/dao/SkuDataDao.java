/*
 * Replaces, clears and reads stored SkuData rows, unsorted, either as LiveData that re-emits on
 * table changes or as a list read on the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.sku.SkuData;

import java.util.List;

/**
 * Subscription products.
 */
@Dao
public interface SkuDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SkuData> data);

    @Query("DELETE FROM SkuData")
    void deleteAll();

    @Query("SELECT * from SkuData")
    LiveData<List<SkuData>> get();

    @Query("SELECT * from SkuData")
    List<SkuData> getSync();
}
