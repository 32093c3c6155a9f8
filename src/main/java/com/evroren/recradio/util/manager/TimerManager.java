package com.evroren.recradio.util.manager;

import android.os.CountDownTimer;

import java.util.HashSet;
import java.util.Set;

/**
 * The sleep timer: counts down on the main thread, tells the time left every second and reports
 * the end, when PlayHelper stops playback.
 */
public class TimerManager {
    private static final long TICK_MS = 1000;
    private static TimerManager instance;

    private final Set<Listener> listeners = new HashSet<>();
    private CountDownTimer timer;

    public static synchronized TimerManager getInstance() {
        if (instance == null) instance = new TimerManager();
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isTimerEnabled() {
        return timer != null;
    }

    /**
     * Replaces any running timer.
     */
    public void setTimer(long timeMs) {
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(timeMs, TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                for (Listener listener : new HashSet<>(listeners)) listener.onTimeLeft(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                for (Listener listener : new HashSet<>(listeners)) listener.onTimerFinished();
            }
        }.start();
        for (Listener listener : new HashSet<>(listeners)) listener.onTimerSet(timeMs);
    }

    public void clearTimer() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        for (Listener listener : new HashSet<>(listeners)) listener.onTimerClear();
    }

    public interface Listener {
        void onTimeLeft(long timeLeftMs);

        void onTimerClear();

        void onTimerSet(long timeMs);

        void onTimerFinished();
    }
}
