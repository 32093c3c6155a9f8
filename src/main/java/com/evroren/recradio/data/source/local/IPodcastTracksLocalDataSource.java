package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcast.PodcastTrack;

import java.util.List;

import unnamed.CompletableAction;
import unnamed.HistoryLiveData;

public interface IPodcastTracksLocalDataSource {

    /**
     * Tracks are stored per podcast: replace, get and deleteByPodcastId all take the podcast id.
     */
    void replace(@NonNull List<PodcastTrack> podcastTracks, long podcastId);

    CompletableAction removeNewPodcastTrackFlag(long podcastTrackId);

    @NonNull
    HistoryLiveData get(long podcastId);

    void deleteAll();

    void deleteByPodcastId(long podcastId);
}
