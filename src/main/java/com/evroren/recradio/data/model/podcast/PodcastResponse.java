package com.evroren.recradio.data.model.podcast;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.google.gson.annotations.SerializedName;

/**
 * One podcast with its tracks: {result: {id, name, cover, items: [...]}}.
 */
public class PodcastResponse {

    @SerializedName("result")
    Podcast result;

    public Podcast getPodcastResult() {
        return result;
    }
}
