/*
 * Keeps the stored banner list in the Room database and exposes it as observable data. The
 * constructor gets the DAO from the shared database and creates one LiveData query, which get
 * hands to every caller. replace reads, compares and rewrites on an RxJava IO thread, while
 * deleteAll calls the DAO on whatever thread invokes it.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.banner;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.banners.Banner;
import com.evroren.recradio.data.source.implementation.room.room.dao.BannerDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IBannersLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class BannerRepository implements IBannersLocalDataSource {

    private final BannerDao bannerDao;
    private final LiveData<List<Banner>> banners;

    /**
     * Package-private, so only classes in this package can create it.
     */
    BannerRepository(Context context) {
        bannerDao = RadioRoomDatabase.getDatabase(context).bannerDao();
        banners = bannerDao.getBanners();
    }

    @Override
    public void deleteAll() {
        bannerDao.deleteAll();
    }

    @Override
    public LiveData<List<Banner>> get() {
        return banners;
    }

    @Override
    public void replace(List<Banner> banners) {
        Completable.fromAction(() -> {
                    // List.equals compares elements in order, so stored [a, b] against incoming
                    // [b, a] still counts as a change and triggers a full rewrite; any error is
                    // only logged.
                    if (!bannerDao.getBannersSync().equals(banners)) {
                        bannerDao.deleteAll();
                        bannerDao.insert(banners);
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
