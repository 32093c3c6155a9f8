package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;

import java.util.List;

import unnamed.DataStream;
import unnamed.HistoryLiveData;

public interface IFavoritePodcastDataSource {

    void insert(@NonNull FavoritePodcast favoritePodcast);

    /**
     * Removal is keyed by podcast id alone, while insert takes a whole FavoritePodcast.
     */
    void delete(long podcastId);

    DataStream<List<FavoritePodcast>> getAdd();

    DataStream<List<FavoritePodcast>> getRemove();

    @NonNull
    HistoryLiveData get();

    void deleteAll();
}
