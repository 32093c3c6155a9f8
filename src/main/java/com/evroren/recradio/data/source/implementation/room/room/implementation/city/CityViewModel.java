/*
 * Lets UI code reach stored cities through a lifecycle-scoped object. One CityRepository is built
 * from the Application context, and each interface method passes straight to it, so all threading
 * comes from the repository.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.city;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.source.local.ICitiesLocalDataSource;

import java.util.List;

public class CityViewModel extends AndroidViewModel implements ICitiesLocalDataSource {

    private final CityRepository repository;

    public CityViewModel(Application application) {
        super(application);
        repository = new CityRepository(application);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public LiveData<List<City>> get() {
        return repository.get();
    }

    @Override
    public void replace(List<City> cities) {
        repository.replace(cities);
    }
}
