// Stand-in for the playlistcore library (not served): position, buffer and duration of the playing item.
package com.devbrackets.android.playlistcore.data;

public class MediaProgress {
    private final long position;
    private final int bufferPercent;
    private final long duration;

    public MediaProgress(long position, int bufferPercent, long duration) {
        this.position = position;
        this.bufferPercent = bufferPercent;
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    public long getDuration() {
        return duration;
    }
}
