/*
 * Declares recent-search storage that accepts either a whole list through replace or a single raw
 * search string through add, and exposes the stored list as LiveData.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.recent.RecentSearch;

import java.util.List;

public interface IRecentSearchLocalDataSource {

    void replace(@NonNull List<RecentSearch> recentSearches);

    void add(@NonNull String searchValue);

    @NonNull
    LiveData<List<RecentSearch>> get();

    void deleteAll();
}
