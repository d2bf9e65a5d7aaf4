/*
 * Stores the city list in Room: inserting replaces a city whose key already exists, deleteAll
 * wipes the table, and reads return all cities as LiveData or as a plain list.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.cities.City;

import java.util.List;

/**
 * Cities to pick from.
 */
@Dao
public interface CityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<City> list);

    @Query("DELETE FROM city")
    void deleteAll();

    @Query("SELECT * from city")
    LiveData<List<City>> getCities();

    @Query("SELECT * from city")
    List<City> getCitiesSync();
}
