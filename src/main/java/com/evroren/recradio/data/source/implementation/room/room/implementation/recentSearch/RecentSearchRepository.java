/*
 * Keeps the list of recent search texts in Room. get returns one LiveData created in the
 * constructor. replace and add both run on the io scheduler, read the stored list synchronously
 * and rewrite the whole table by deleting every row and inserting the new list. add moves the
 * given text to the front, drops its earlier copy and keeps at most MAX_RECENT_SEARCH_COUNT
 * entries; failures are only logged.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recentSearch;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.recentSearch.RecentSearch;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentSearchDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IRecentSearchLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RecentSearchRepository implements IRecentSearchLocalDataSource {

    /**
     * Applied only in add; replace stores whatever list it is given.
     */
    private static final int MAX_RECENT_SEARCH_COUNT = 50;

    private final RecentSearchDao recentSearchDao;
    private final LiveData<List<RecentSearch>> recentSearches;

    RecentSearchRepository(Context context) {
        final RadioRoomDatabase db = RadioRoomDatabase.getDatabase(context);
        recentSearchDao = db.recentSearchDao();
        recentSearches = recentSearchDao.getRecentSearches();
    }

    @Override
    public void deleteAll() {
        recentSearchDao.deleteAll();
    }

    @Override
    public LiveData<List<RecentSearch>> get() {
        return recentSearches;
    }

    @Override
    public void replace(List<RecentSearch> recentSearches) {
        Completable.fromAction(() -> {
            final List<RecentSearch> oldRecentSearches = recentSearchDao.getRecentSearchesSync();
            // Lists compare element by element through RecentSearch.equals, so when the stored
            // list already matches, the delete and insert are skipped.
            if (!oldRecentSearches.equals(recentSearches)) {
                recentSearchDao.deleteAll();
                recentSearchDao.insert(recentSearches);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    @Override
    public void add(String text) {
        // TextUtils.isEmpty is true for both null and "", so such text is ignored without touching
        // the database.
        if (!TextUtils.isEmpty(text)) {
            Completable.fromAction(() -> {
                final List<RecentSearch> oldRecentSearches = recentSearchDao.getRecentSearchesSync();
                final List<String> resultRecentSearchesText = new ArrayList<>();
                // Example: stored texts b, a, c and add("a") give b, c after this loop, then a, b,
                // c once the new text is put in front.
                for (RecentSearch oldRecentSearch : oldRecentSearches) {
                    if (!text.equals(oldRecentSearch.getText())) {
                        resultRecentSearchesText.add(oldRecentSearch.getText());
                    }
                }
                resultRecentSearchesText.add(0, text);

                final List<RecentSearch> newRecentSearches = new ArrayList<>();
                // With 50 stored texts and a new one the list holds 51, and the loop stops at 50,
                // dropping the last entry.
                for (int i = 0, l = resultRecentSearchesText.size(); i < l && i < MAX_RECENT_SEARCH_COUNT; i++) {
                    newRecentSearches.add(new RecentSearch(resultRecentSearchesText.get(i)));
                }

                recentSearchDao.deleteAll();
                recentSearchDao.insert(newRecentSearches);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        //do nothing
                    }, Timber::e);
        }
    }
}
