/*
 * Declares SkuData storage written as a whole list by replace, read as observable LiveData and
 * cleared by deleteAll.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.sku.SkuData;

import java.util.List;

public interface ISkuDataLocalDataSource {

    void replace(@NonNull List<SkuData> skuData);

    @NonNull
    LiveData<List<SkuData>> get();

    void deleteAll();
}
