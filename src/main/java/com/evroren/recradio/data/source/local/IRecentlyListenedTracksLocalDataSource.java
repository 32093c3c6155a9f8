/*
 * Declares storage for recently listened tracks with no replace or delete by id: only single
 * inserts, an observable LiveData list and deleteAll.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;

import java.util.List;

public interface IRecentlyListenedTracksLocalDataSource {

    void insert(@NonNull RecentlyListenedTrack recentlyListenedTrack);

    @NonNull
    LiveData<List<RecentlyListenedTrack>> get();

    void deleteAll();
}
