/*
 * Declares storage of favorite podcasts keyed by podcast id. insert adds one entry, delete takes
 * only the id, get gives an observable list, and getAdd and getRemove each emit one list once as a
 * Single.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;

import io.reactivex.Single;

import java.util.List;

public interface IFavoritePodcastDataSource {

    void insert(@NonNull FavoritePodcast favoritePodcast);

    void delete(long podcastId);

    Single<List<FavoritePodcast>> getAdd();

    Single<List<FavoritePodcast>> getRemove();

    @NonNull
    LiveData<List<FavoritePodcast>> get();

    void deleteAll();
}
