/*
 * Keeps the stored city list in the Room database and exposes it as observable data. The DAO comes
 * from the shared database, and its LiveData query is created once in the constructor and returned
 * by every get call. replace rewrites the table on an RxJava IO thread only when the incoming list
 * differs, while deleteAll runs on the caller's thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.city;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.source.implementation.room.room.dao.CityDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.ICitiesLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class CityRepository implements ICitiesLocalDataSource {

    private final CityDao cityDao;
    private final LiveData<List<City>> cities;

    CityRepository(Context context) {
        cityDao = RadioRoomDatabase.getDatabase(context).cityDao();
        cities = cityDao.getCities();
    }

    @Override
    public void deleteAll() {
        cityDao.deleteAll();
    }

    @Override
    public LiveData<List<City>> get() {
        return cities;
    }

    @Override
    public void replace(List<City> cities) {
        Completable.fromAction(() -> {
                    // An identical list, compared in order using each City's equals, skips the
                    // delete and insert; failures are only logged through Timber.
                    if (!cityDao.getCitiesSync().equals(cities)) {
                        cityDao.deleteAll();
                        cityDao.insert(cities);
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {},
                        Timber::e
                );
    }
}
