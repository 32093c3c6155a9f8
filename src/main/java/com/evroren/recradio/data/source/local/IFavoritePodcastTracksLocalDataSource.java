/*
 * Declares storage for favorite podcast tracks, identified by track id on delete. Writes return
 * nothing, get supplies a LiveData list to observe, and getAdd and getRemove each deliver one list
 * snapshot through an RxJava Single.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;

import io.reactivex.Single;

import java.util.List;

public interface IFavoritePodcastTracksLocalDataSource {

    void insert(@NonNull FavoritePodcastTrack favoritePodcastTrack);

    void delete(long podcastTrackId);

    Single<List<FavoritePodcastTrack>> getAdd();

    Single<List<FavoritePodcastTrack>> getRemove();

    @NonNull
    LiveData<List<FavoritePodcastTrack>> get();

    void deleteAll();
}
