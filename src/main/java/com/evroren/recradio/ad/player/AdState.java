package com.evroren.recradio.ad.player;

import androidx.annotation.Nullable;

import com.pelrorio.vast.VASTDispatcher;

/**
 * What is known of the ad being played: its text, click-through link and banner, and the played
 * and total time in milliseconds.
 */
public class AdState {
    @Nullable
    private final String text;
    @Nullable
    private final String link;
    @Nullable
    private final String bannerUrl;
    private final long played;
    private final long duration;
    @Nullable
    private final VASTDispatcher vastDispatcher;

    public AdState(@Nullable String text, @Nullable String link, @Nullable String bannerUrl,
                   long played, long duration, @Nullable VASTDispatcher vastDispatcher) {
        this.text = text;
        this.link = link;
        this.bannerUrl = bannerUrl;
        this.played = played;
        this.duration = duration;
        this.vastDispatcher = vastDispatcher;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    @Nullable
    public String getBannerUrl() {
        return bannerUrl;
    }
}
