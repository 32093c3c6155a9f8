/*
 * Keeps the recent search history in Room. A LiveData list fetched once in the constructor is
 * handed to observers. replace and add do their work on the io scheduler and send errors to
 * RxJavaPlugins.onError. Both read the stored list synchronously, build the new contents, then
 * delete every row and insert the new ones, so the history is rewritten as a whole rather than
 * patched.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.recent.RecentSearch;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentSearchDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IRecentSearchLocalDataSource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class RecentSearchRepository implements IRecentSearchLocalDataSource {

    /**
     * Upper bound on how many entries addSearchInternal keeps; entries past this index are
     * dropped.
     */
    private static final int MAX_RECENT_SEARCH_COUNT = 50;

    private final RecentSearchDao recentSearchDao;
    private final LiveData<List<RecentSearch>> recentSearches;

    public RecentSearchRepository(Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        recentSearchDao = database.recentSearchDao();
        recentSearches = recentSearchDao.getRecentSearches();
    }

    @Override
    @NonNull
    public LiveData<List<RecentSearch>> get() {
        return recentSearches;
    }

    /**
     * Runs on the io thread. The table is rewritten only when List.equals finds that the stored
     * rows differ from the given ones in content or order, which avoids a needless delete and
     * insert.
     */
    private void replaceInternal(@NonNull List<RecentSearch> recentSearches) {
        List<RecentSearch> roomRecent = recentSearchDao.getRecentSearchesSync();
        if (!roomRecent.equals(recentSearches)) {
            recentSearchDao.deleteAll();
            recentSearchDao.insert(recentSearches);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<RecentSearch> recentSearches) {
        Completable.fromAction(() -> replaceInternal(recentSearches))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecentSearchRepository::onReplaceDone, RxJavaPlugins::onError);
    }

    private static void onReplaceDone() {
        // Do nothing
    }

    /**
     * Moves query to the front of the history. Stored entries with the same text are dropped,
     * query is put at index 0, and only the first 50 are kept. For example, stored b, a, c plus
     * query a gives a, b, c; with 50 stored entries and a new query, the last one falls off.
     */
    private void addSearchInternal(String query) {
        List<String> recent = new ArrayList<>();
        List<RecentSearch> roomRecent = recentSearchDao.getRecentSearchesSync();
        for (RecentSearch recentSearch : roomRecent) {
            if (!query.equals(recentSearch.getText())) {
                recent.add(recentSearch.getText());
            }
        }
        recent.add(0, query);

        List<RecentSearch> results = new ArrayList<>();
        for (int i = 0, l = recent.size(); i < l && i < MAX_RECENT_SEARCH_COUNT; i++) {
            results.add(new RecentSearch(recent.get(i)));
        }
        recentSearchDao.deleteAll();
        recentSearchDao.insert(results);
    }

    @SuppressLint("CheckResult")
    @Override
    public void add(@NonNull String query) {
        // Empty or null text is ignored and nothing is scheduled.
        if (!TextUtils.isEmpty(query)) {
            Completable.fromAction(() -> addSearchInternal(query))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RecentSearchRepository::onAddDone, RxJavaPlugins::onError);
        }
    }

    private static void onAddDone() {
        // Do nothing
    }

    @Override
    public void deleteAll() {
        // Unlike replace and add, this runs on the calling thread.
        recentSearchDao.deleteAll();
    }
}
