package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;

import unnamed.HistoryLiveData;

public interface IRecentlyListenedTracksLocalDataSource {

    /**
     * Only single inserts are offered; there is no replace or bulk add.
     */
    void insert(@NonNull RecentlyListenedTrack recentlyListenedTrack);

    @NonNull
    HistoryLiveData get();

    void deleteAll();
}
