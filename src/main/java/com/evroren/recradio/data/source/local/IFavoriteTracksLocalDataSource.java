package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.station.FavoriteTrack;

import java.util.List;

import unnamed.DataStream;
import unnamed.HistoryLiveData;

public interface IFavoriteTracksLocalDataSource {

    void insert(@NonNull FavoriteTrack favoriteTrack);

    /**
     * Deletes by track id only; insert, by contrast, needs the full FavoriteTrack.
     */
    void delete(long trackId);

    DataStream<List<FavoriteTrack>> getAdd();

    DataStream<List<FavoriteTrack>> getRemove();

    @NonNull
    HistoryLiveData get();

    void deleteAll();
}
