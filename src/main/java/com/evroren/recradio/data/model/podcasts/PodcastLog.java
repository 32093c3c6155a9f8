package com.evroren.recradio.data.model.podcasts;

/**
 * A podcast track the user has started, by track id.
 */
public class PodcastLog {

    private final long pid;

    public PodcastLog(long pid) {
        this.pid = pid;
    }

    public long getPid() {
        return pid;
    }
}
