package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcasts.Podcast;

import io.reactivex.Completable;

import java.util.List;

public interface IPodcastsLocalDataSource {

    /**
     * Unlike most sources here, replace returns a Completable, as do both flag removals.
     */
    Completable replace(@NonNull List<Podcast> podcasts);

    Completable removeNewPodcastFlag(long podcastId);

    Completable removePodcastCounterFlag(long podcastId);

    @NonNull
    LiveData<List<Podcast>> get();

    @NonNull
    LiveData<List<Podcast>> getFavorite();
}
