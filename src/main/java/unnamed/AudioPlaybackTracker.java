/*
 * Tracks audio playback timing for an AudioTrack by wrapping a position source (mode 1) or a
 * timestamp source, then driving a small state machine through setState. The constructor picks the
 * source and calls start, which resets to state 0 when a source exists. Without a source the
 * tracker is parked in state 3. Each state sets updateInterval, and state 0 also resets the time
 * and position bookkeeping.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioPlaybackTracker {
    public int state;
    public long lastUpdateTime;
    public long lastPosition;
    public long updateInterval;
    public long basePosition;
    public final int mode;
    public final Object tracker;

    /**
     * Mode 1 always gets a position source. Any other mode needs DeviceInfo.sdkInt of at least 19
     * for a timestamp source; otherwise tracker stays null and the state goes straight to 3
     * without start.
     */
    public AudioPlaybackTracker(AudioTrack audioTrack, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1 -> {
                AudioPositionSource positionSource = new AudioPositionSource(audioTrack, 0);
                tracker = positionSource;
                start();
            }
            default -> {
                if (DeviceInfo.sdkInt >= 19) {
                    AudioTimestampSource audioTimestamp = new AudioTimestampSource(audioTrack);
                    tracker = audioTimestamp;
                    start();
                } else {
                    tracker = null;
                    this.setState(3);
                }
            }
        }
    }

    /**
     * Resets to state 0 only when a source exists. The cast matches the type the constructor
     * stored for this mode; with no source the state is left as it was.
     */
    public final void start() {
        switch (mode) {
            case 1 -> {
                if ((AudioPositionSource) this.tracker != null) {
                    this.setState(0);
                }
            }
            default -> {
                if ((AudioTimestampSource) this.tracker != null) {
                    this.setState(0);
                }
            }
        }
    }

    /**
     * Both mode branches behave the same. The field is written before validation, so an unknown
     * state is stored before Errors.illegalState runs. Intervals: states 0 and 1 give 10000,
     * states 2 and 3 give 10000000, and state 4 gives 500000.
     */
    public final void setState(int state) {
        switch (mode) {
            case 0 -> {
                this.state = state;
                if (state == 0) {
                    this.updateInterval = 10000L;
                    // nanoTime divided by 1000 gives microseconds, e.g. 5,000,000,000 ns becomes
                    // 5,000,000.
                    this.lastUpdateTime = System.nanoTime() / 1000L;
                    this.basePosition = 0L;
                    this.lastPosition = -1L;
                } else if (state != 1) {
                    if (state != 2 && state != 3) {
                        if (state == 4) {
                            this.updateInterval = 500000L;
                        } else {
                            Errors.illegalState();
                        }
                    } else {
                        this.updateInterval = 10000000L;
                    }
                } else {
                    this.updateInterval = 10000L;
                }
            }
            default -> {
                this.state = state;
                if (state == 0) {
                    this.updateInterval = 10000L;
                    this.lastUpdateTime = System.nanoTime() / 1000L;
                    this.basePosition = 0L;
                    this.lastPosition = -1L;
                } else if (state != 1) {
                    if (state != 2 && state != 3) {
                        if (state == 4) {
                            this.updateInterval = 500000L;
                        } else {
                            Errors.illegalState();
                        }
                    } else {
                        this.updateInterval = 10000000L;
                    }
                } else {
                    this.updateInterval = 10000L;
                }
            }
        }
    }

}
