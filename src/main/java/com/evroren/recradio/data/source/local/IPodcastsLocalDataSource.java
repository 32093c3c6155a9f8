package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcasts.Podcast;

import java.util.List;

import unnamed.CompletableAction;
import unnamed.HistoryLiveData;

public interface IPodcastsLocalDataSource {

    /**
     * Unlike most sources here, replace returns a CompletableAction, as do both flag removals.
     */
    CompletableAction replace(@NonNull List<Podcast> podcasts);

    CompletableAction removeNewPodcastFlag(long podcastId);

    CompletableAction removePodcastCounterFlag(long podcastId);

    @NonNull
    HistoryLiveData get();

    @NonNull
    HistoryLiveData getFavorite();
}
