package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.sku.SkuData;

import java.util.List;

import unnamed.HistoryLiveData;

public interface ISkuDataLocalDataSource {

    /**
     * Whole-list replace only; there is no single-item insert or delete.
     */
    void replace(@NonNull List<SkuData> skuData);

    @NonNull
    HistoryLiveData get();

    void deleteAll();
}
