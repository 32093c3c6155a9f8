package com.evroren.recradio.util;

/**
 * The seek bar of the tracks player counts seconds; the player takes milliseconds.
 */
public class TrackProgressConverter {

    /**
     * The start position in milliseconds for a progress in seconds, at most the duration (also in
     * seconds).
     */
    public static long convertToPosition(int progress, long duration) {
        return Math.min(progress, duration) * 1000L;
    }
}
