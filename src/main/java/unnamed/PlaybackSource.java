/*
 * Gets and sets playback parameters and reports a position. hasPendingPlayback defaults to false.
 */
package unnamed;

public interface PlaybackSource {

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    PlaybackParameters getPlaybackParameters();

    long getPositionUs();

    default boolean hasPendingPlayback() {
        return false;
    }
}
