/*
 * Drives the TimerManager singleton by advancing Robolectric's main looper clock with idleFor and
 * records the set, clear and finished callbacks in order. It shows that a cleared timer never
 * fires and that setting a new timer restarts the countdown instead of keeping the old deadline.
 */
package com.evroren.recradio.util.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerManagerTest {
    private final List<String> calls = new ArrayList<>();
    private final TimerManager.Listener listener = new TimerManager.Listener() {
        // Countdown ticks are not recorded, so the calls list holds only changes of state.
        @Override
        public void onTimeLeft(long timeLeftMs) {
        }

        @Override
        public void onTimerClear() {
            calls.add("clear");
        }

        @Override
        public void onTimerSet(long timeMs) {
            calls.add("set " + timeMs);
        }

        @Override
        public void onTimerFinished() {
            calls.add("finished");
        }
    };

    @Test
    public void aClearedTimerNeverFinishesAndANewOneReplacesTheOld() {
        TimerManager timer = TimerManager.getInstance();
        timer.addListener(listener);

        timer.setTimer(60_000);
        timer.clearTimer();
        // Two minutes is well past the 60-second deadline, so a finish would have fired here if
        // clearing had not cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(timer.isTimerEnabled());

        timer.setTimer(60_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        timer.setTimer(60_000);
        // At this point 75 seconds have passed since the first set but only 45 since the second,
        // so no finish is expected yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(List.of("set 60000", "clear", "set 60000", "set 60000"), calls);
        // Twenty more seconds brings the second timer to 65 seconds, past its 60-second deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals("finished", calls.get(calls.size() - 1));
        // Five entries means the finish fired exactly once: the first timer's deadline was dropped
        // when the second was set.
        assertEquals(5, calls.size());
        // The manager is a singleton that outlives the test, so the listener is removed to keep it
        // from collecting later calls.
        timer.removeListener(listener);
    }
}
