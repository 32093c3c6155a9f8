package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;

import java.util.List;

import unnamed.DataStream;
import unnamed.HistoryLiveData;

public interface IFavoritePodcastTracksLocalDataSource {

    void insert(@NonNull FavoritePodcastTrack favoritePodcastTrack);

    void delete(long podcastTrackId);

    /**
     * Additions and removals come as two separate streams, each carrying a list of
     * FavoritePodcastTrack.
     */
    DataStream<List<FavoritePodcastTrack>> getAdd();

    DataStream<List<FavoritePodcastTrack>> getRemove();

    @NonNull
    HistoryLiveData get();

    void deleteAll();
}
