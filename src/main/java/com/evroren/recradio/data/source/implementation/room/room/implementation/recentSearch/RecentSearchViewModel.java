/*
 * Gives UI code access to recent-search storage as an AndroidViewModel, forwarding each call
 * unchanged to a RecentSearchRepository made from the application context, so the threading, the
 * equality check and the trimming to the size limit all happen in the repository.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recentSearch;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.recentSearch.RecentSearch;
import com.evroren.recradio.data.source.local.IRecentSearchLocalDataSource;

import java.util.List;

public class RecentSearchViewModel extends AndroidViewModel implements IRecentSearchLocalDataSource {

    private final RecentSearchRepository repository;

    public RecentSearchViewModel(Application application) {
        super(application);
        repository = new RecentSearchRepository(application);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public LiveData<List<RecentSearch>> get() {
        // Returns the repository's single LiveData, so every observer of this ViewModel shares one
        // query.
        return repository.get();
    }

    @Override
    public void replace(List<RecentSearch> recentSearches) {
        repository.replace(recentSearches);
    }

    @Override
    public void add(String text) {
        repository.add(text);
    }
}
