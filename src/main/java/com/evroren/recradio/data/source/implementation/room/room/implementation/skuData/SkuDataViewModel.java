/*
 * Exposes the SkuData store to UI code as an AndroidViewModel that implements the same
 * ISkuDataLocalDataSource interface and hands every call straight to a SkuDataRepository.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.skuData;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.skuData.SkuData;
import com.evroren.recradio.data.source.local.ISkuDataLocalDataSource;

import java.util.List;

public class SkuDataViewModel extends AndroidViewModel implements ISkuDataLocalDataSource {

    private final SkuDataRepository repository;

    public SkuDataViewModel(Application application) {
        super(application);
        // Built from the Application rather than an activity, so it can outlive activity
        // recreation as the view model does.
        repository = new SkuDataRepository(application);
    }

    @Override
    public LiveData<List<SkuData>> get() {
        return repository.get();
    }

    @Override
    public void replace(List<SkuData> dtoList) {
        repository.replace(dtoList);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
