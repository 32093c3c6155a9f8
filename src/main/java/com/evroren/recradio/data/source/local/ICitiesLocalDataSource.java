/*
 * Declares local City storage: an observable LiveData list, a bulk replace and a full delete.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.cities.City;

import java.util.List;

public interface ICitiesLocalDataSource {
    LiveData<List<City>> get();

    void replace(List<City> dtoList);

    void deleteAll();
}
