/*
 * Lets UI code read and write stored SkuData through an AndroidViewModel; each
 * ISkuDataLocalDataSource method forwards directly to a SkuDataRepository created from the
 * Application. The list is written as a whole with replace and observed through the LiveData
 * returned by get.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.sku;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.sku.SkuData;
import com.evroren.recradio.data.source.local.ISkuDataLocalDataSource;

import java.util.List;

public class SkuDataViewModel extends AndroidViewModel implements ISkuDataLocalDataSource {

    private final SkuDataRepository repository;

    public SkuDataViewModel(Application application) {
        super(application);
        repository = new SkuDataRepository(application);
    }

    @Override
    public void replace(@NonNull List<SkuData> skuData) {
        repository.replace(skuData);
    }

    @Override
    @NonNull
    public LiveData<List<SkuData>> get() {
        return repository.get();
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
