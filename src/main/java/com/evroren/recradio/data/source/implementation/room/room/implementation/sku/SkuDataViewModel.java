package com.evroren.recradio.data.source.implementation.room.room.implementation.sku;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.sku.SkuData;
import com.evroren.recradio.data.source.local.ISkuDataLocalDataSource;

import java.util.List;

import unnamed.ApplicationViewModel;
import unnamed.HistoryLiveData;

/**
 * View-model face of the SKU store. replace, get and deleteAll pass straight through to the
 * repository, which this instance creates and keeps for its lifetime.
 */
public class SkuDataViewModel extends ApplicationViewModel implements ISkuDataLocalDataSource {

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
    public HistoryLiveData get() {
        return repository.get();
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
