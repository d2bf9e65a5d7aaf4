/*
 * Runs a countdown whose length is given in milliseconds, reporting the time left to listeners
 * about every half second and signalling when it reaches zero. setTimer records the duration and
 * the start time, then starts a java.util.Timer whose ticks are posted through a Handler, so
 * timerTick and all tick-driven callbacks run on the handler's thread. The time left is recomputed
 * from the wall clock on each read rather than decremented, so late or skipped ticks do not make
 * it drift. Clearing the timer and finishing both null the duration, cancel the Timer and then
 * notify.
 */
package com.evroren.recradio.util.manager;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class TimerManager {

    /**
     * This is 15 minutes in milliseconds, reported by getTimerSet while no timer is active.
     */
    private static final int DEFAULT_TIMER_VALUE = 900000;
    private static final long TIMER_TICK = 500;

    public static class INSTANCE_HOLDER {
        static final TimerManager INSTANCE = new TimerManager();

        private INSTANCE_HOLDER() {}
    }

    private TimerManager() {}

    public static TimerManager getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    public interface Listener {
        void onTimeLeft(long value);

        void onTimerClear();

        void onTimerFinished();

        void onTimerSet(long value);
    }

    /**
     * Null means no timer is active; otherwise it holds the duration in milliseconds passed to
     * setTimer.
     */
    private Long value;
    private long timeStarted;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that first touches the
     * singleton, so that thread must have a Looper.
     */
    private final Handler handler = new Handler();
    @Nullable
    private Timer timer;
    private final Set<Listener> listeners = new HashSet<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void clearTimer() {
        this.value = null;
        stopTimer();

        notifyTimerClear();
    }

    private void finished() {
        value = null;
        stopTimer();

        notifyTimerFinished();
    }

    public long getTimerLeft() {
        if (value == null)
            return 0;
        // For example, a value of 60000 with 15000 ms elapsed gives 45000; once the elapsed time
        // exceeds the value, the result is clamped to 0.
        long timeLeft = value - (System.currentTimeMillis() - timeStarted);
        return timeLeft > 0 ? timeLeft : 0;
    }

    public long getTimerSet() {
        return value == null ? DEFAULT_TIMER_VALUE : value;
    }

    public boolean isTimerEnabled() {
        return value != null;
    }

    private void notifyTimeLeft() {
        for (Listener listener : listeners)
            listener.onTimeLeft(getTimerLeft());
    }

    private void notifyTimerClear() {
        for (Listener listener : listeners)
            listener.onTimerClear();
    }

    private void notifyTimerFinished() {
        for (Listener listener : listeners)
            listener.onTimerFinished();
    }

    private void notifyTimerSet() {
        for (Listener listener : listeners)
            listener.onTimerSet(getTimerSet());
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setTimer(long value) {
        this.value = value;
        this.timeStarted = System.currentTimeMillis();
        startTimer();

        notifyTimerSet();
    }

    private void startTimer() {
        // Cancelling first means a second setTimer call restarts from the new start time instead
        // of leaving two Timers ticking.
        stopTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own background thread; posting moves the
                // tick to the handler thread, so state and listeners are touched from one thread.
                handler.post(() -> timerTick());
            }
        }, TIMER_TICK, TIMER_TICK);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void timerTick() {
        // A tick may already be queued on the handler when the timer is cleared or finishes, and
        // this guard drops it.
        if (!isTimerEnabled()) return;

        notifyTimeLeft();

        // Listeners receive a last onTimeLeft(0) before onTimerFinished.
        if (getTimerLeft() == 0) {
            finished();
        }
    }
}
