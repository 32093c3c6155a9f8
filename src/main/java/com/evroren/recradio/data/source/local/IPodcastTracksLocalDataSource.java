/*
 * Declares storage for podcast tracks grouped by podcast id: replace, get and deleteByPodcastId
 * all take that id, while deleteAll takes none. Only the flag removal returns a Completable that a
 * caller can wait on.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastTrack;

import io.reactivex.Completable;

import java.util.List;

public interface IPodcastTracksLocalDataSource {

    void replace(@NonNull List<PodcastTrack> podcastTracks, long podcastId);

    Completable removeNewPodcastTrackFlag(long podcastTrackId);

    @NonNull
    LiveData<List<PodcastTrack>> get(long podcastId);

    void deleteAll();

    void deleteByPodcastId(long podcastId);
}
