/*
 * Plays an ad of a given length without any audio, using a java.util.Timer that moves the position
 * forward by a fixed period. A background thread moves the state from PREPARE to READY and may
 * autoplay. play, pause and stop then start and cancel a TimerTask and change state. Each tick
 * reports progress, and the tick that finds the position at or past the duration stops the task
 * and reports completion. Position is shared between the timer thread and callers, and dispose
 * cancels the timer.
 */
package com.pelrorio.player;

import android.media.MediaPlayer;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.IndexedRunnable;

public class SilencePlayer implements IAudioPlayer {
    private static final String TAG = "Adman.SilencePlayer";

    private long duration;
    /**
     * Written on the timer thread and read from callers' threads, hence volatile. Increments and
     * resets are also done under the instance lock.
     */
    private volatile long position;
    /**
     * Tick length, in the same unit as duration. It must be less than duration, or play moves to
     * ERROR.
     */
    private long period = 500;
    private boolean autoplay;

    TimerTask tTask;
    Timer timer;
    State state;

    private StateListener stateListener;
    private ProgressListener progressListener;
    private CompleteListener completeListener;

    public SilencePlayer(long duration, boolean autoplay) {
        this(duration, autoplay, null, null, null);
    }

    public SilencePlayer(long duration, boolean autoplay, StateListener stateListener, ProgressListener progressListener, CompleteListener completeListener) {
        this.autoplay = autoplay;
        this.state = null;
        this.duration = duration;
        this.position = 0;
        this.stateListener = stateListener;
        this.progressListener = progressListener;
        this.completeListener = completeListener;

        // Initializes the scheduler on a background thread
        new Thread(new IndexedRunnable(this, 3)).start();
    }

    /**
     * Called by the background thread started in the constructor. Until it runs, state is null and
     * play is ignored.
     */
    public static void runInitScheduler(SilencePlayer player) {
        player.initScheduler();
    }

    private boolean checkValidParameter() {
        // With the default period of 500, a duration of 500 or less is rejected. A duration of
        // 2000 passes.
        return duration > 0 && period > 0 && period < duration;
    }

    private void initScheduler() {
        changeState(State.PREPARE);

        timer = new Timer();
        changeState(State.READY);
        if (autoplay)
            play();
    }

    private void startScheduler() {
        if (!checkValidParameter()) {
            changeState(State.ERROR);
            return;
        }

        // With duration 2000 and period 500, the first run is immediate and reports 500. Later
        // ticks report 1000, 1500 and 2000, and the tick after that, about 2000 after start, calls
        // complete. Position is not reset, so resuming from PAUSED continues where it stopped.
        tTask = new TimerTask() {
            @Override
            public void run() {
                if (position >= duration) {
                    complete();
                } else {
                    synchronized (SilencePlayer.this) {
                        position += period;
                    }
                    onChangeProgress(getPosition(), getDuration());
                }
            }
        };
        timer.schedule(tTask, 0, period);
    }

    private void stopScheduler() {
        if (tTask != null) {
            tTask.cancel();
            tTask = null;
        }
    }

    @Override
    public int getDuration() {
        // Narrowed to int, so durations above Integer.MAX_VALUE wrap around.
        return (int) duration;
    }

    @Override
    public int getPosition() {
        return (int) position;
    }

    @Override
    public void setVolume(float volume) {
    }

    @Override
    public float getVolume() {
        return 0f;
    }

    @Override
    public boolean isDispatchEnabled() {
        return false;
    }

    @Override
    public void setDispatchEnabled(boolean isEnabled) {
    }

    /**
     * Setting the current state again does nothing and notifies no one. onChangeState gets the
     * previous state because it runs before the field is assigned.
     */
    public void changeState(State newState) {
        Objects.toString(newState);

        if (state == newState) {
            return;
        }

        onChangeState(state, newState);
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }

    }

    @Override
    public State getState() {
        return this.state;
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return null;
    }

    public void onChangeState(State prev, State curr) {
    }

    public void onChangeProgress(int progress, int duration) {
        if (progressListener != null) {
            progressListener.onProgressChange(progress, duration);
        }
    }

    public void onCompletion() {
        changeState(State.STOPPED);

        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    @Override
    public void play() {
        Objects.toString(state);
        // Only READY or PAUSED can start playback. After completion the state is STOPPED, so play
        // does nothing and the player cannot be restarted.
        if (
            state == State.PAUSED ||
                state == State.READY
        ) {
            startScheduler();
            changeState(State.PLAYING);
        }
    }

    @Override
    public void resume() {
        play();
    }

    @Override
    public void pause() {
        if (state == State.PLAYING) {
            stopScheduler();
            changeState(State.PAUSED);
        }
    }

    @Override
    public void stop() {
        if (state == State.PLAYING || state == State.PAUSED) {
            stopScheduler();
            changeState(State.STOPPED);
        }
    }

    @Override
    public void rewind() {
        // Only resets the position. Playback continues or stays paused, and the next tick counts
        // up from 0.
        if (state != State.PLAYING && state != State.PAUSED) {
            return;
        }

        synchronized (this) {
            position = 0;
        }
    }

    /**
     * Runs on the timer thread when called from a tick. The timer itself stays alive until
     * dispose.
     */
    @Override
    public void complete() {
        stopScheduler();
        onCompletion();
    }

    @Override
    public void dispose() {
        // Listeners are cleared before stop, so the STOPPED transition that stop may cause is
        // never reported.
        stateListener = null;
        progressListener = null;
        completeListener = null;

        stop();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }
}
