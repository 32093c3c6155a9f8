/*
 * Exposes recent-search storage to the UI as an AndroidViewModel, so one instance survives
 * configuration changes. It satisfies IRecentSearchLocalDataSource by forwarding every call
 * unchanged to a RecentSearchRepository built in the constructor. Reads come back as LiveData,
 * while the write calls return nothing to the caller.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.recent.RecentSearch;
import com.evroren.recradio.data.source.local.IRecentSearchLocalDataSource;

import java.util.List;

public class RecentSearchViewModel extends AndroidViewModel implements IRecentSearchLocalDataSource {

    /**
     * Built from the Application rather than an Activity context, so holding it does not keep a
     * destroyed screen alive.
     */
    private final RecentSearchRepository repository;

    public RecentSearchViewModel(Application application) {
        super(application);
        repository = new RecentSearchRepository(application);
    }

    @Override
    public void replace(@NonNull List<RecentSearch> recentSearches) {
        repository.replace(recentSearches);
    }

    @Override
    public void add(@NonNull String searchValue) {
        repository.add(searchValue);
    }

    @Override
    @NonNull
    public LiveData<List<RecentSearch>> get() {
        return repository.get();
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
