/*
 * Declares local Banner storage: an observable LiveData list, a bulk replace and a full delete.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.banners.Banner;

import java.util.List;

public interface IBannersLocalDataSource {
    LiveData<List<Banner>> get();

    void replace(List<Banner> dtoList);

    void deleteAll();
}
