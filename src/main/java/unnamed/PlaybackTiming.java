/*
 * Mutable holder for playback timing values and a speed; every field starts at zero or false.
 */
package unnamed;

public final class PlaybackTiming {
    public long bufferedMs;
    public boolean enabled;
    public long endTimeMs;
    public float playbackSpeed;
    public long durationMs;
    public long startTimeMs;

    public PlaybackTiming() {
    }
}
