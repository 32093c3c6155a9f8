/*
 * Room DAO for cached cities, with an observable and a blocking read, both in rowid order, plus
 * clearing and bulk insert.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.cities.City;

import java.util.List;

@Dao
public interface CityDao {

    @Query("SELECT * FROM city ORDER BY rowid")
    LiveData<List<City>> getCities();

    /**
     * Blocks the calling thread and returns an empty list when the table is empty.
     */
    @Query("SELECT * FROM city ORDER BY rowid")
    List<City> getCitiesSync();

    @Query("DELETE FROM city")
    void deleteAll();

    /**
     * On a key conflict the old row is replaced, and rows not in the list remain until deleteAll
     * removes them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<City> list);
}
