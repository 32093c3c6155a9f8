/*
 * Gives UI code a lifecycle-scoped handle on stored banners. It builds one BannerRepository from
 * the Application context and forwards each interface call to it unchanged, so threading and error
 * handling are those of the repository.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.banner;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.banners.Banner;
import com.evroren.recradio.data.source.local.IBannersLocalDataSource;

import java.util.List;

public class BannerViewModel extends AndroidViewModel implements IBannersLocalDataSource {

    private final BannerRepository repository;

    public BannerViewModel(Application application) {
        super(application);
        repository = new BannerRepository(application);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public LiveData<List<Banner>> get() {
        return repository.get();
    }

    @Override
    public void replace(List<Banner> banners) {
        repository.replace(banners);
    }
}
