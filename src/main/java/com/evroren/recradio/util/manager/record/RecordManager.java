/*
 * Keeps one app-wide recording flag and starts or stops recording by sending start or stop intents
 * aimed at MediaService. It reports to two kinds of observers: state listeners hear each change of
 * the flag, and timer listeners hear the elapsed time about once a second while the count-up timer
 * runs. startRecord and stopRecord act at once and send an intent. onStateChanged applies a state
 * reported from elsewhere later and sends nothing.
 */
package com.evroren.recradio.util.manager.record;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.evroren.recradio.App;
import com.evroren.recradio.service.MediaService;

import java.util.HashSet;
import java.util.Set;

public class RecordManager {
    private static final String PREFIX = "record_manager.";

    public static final String ACTION_START_RECORD = PREFIX + "start_record";
    public static final String ACTION_STOP_RECORD = PREFIX + "stop_record";

    /**
     * Created with no looper argument, so it posts to the looper of the thread that first calls
     * getInstance, because the holder class builds the instance at that moment.
     */
    private final Handler handler = new Handler();
    private boolean recording = false;
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and the order in which
     * listeners are called is not fixed.
     */
    @NonNull
    private final Set<Listener> listeners = new HashSet<>();
    @NonNull
    private final Set<TimerListener> timerListeners = new HashSet<>();

    /**
     * Elapsed milliseconds since the last startRecord. It keeps its last value after the timer is
     * cancelled.
     */
    private long recordTime = 0;
    /**
     * Counts down from Integer.MAX_VALUE ms (about 24.8 days) in 1000 ms steps and serves as a
     * count-up clock: onTick turns the remaining time into elapsed time.
     */
    private final CountDownTimer recTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
        @Override
        @SuppressLint("DefaultLocale")
        public void onTick(long millisUntilFinished) {
            // Example: with 2147478647 ms left, elapsed is 2147483647 - 2147478647 = 5000 ms.
            recordTime = Integer.MAX_VALUE - millisUntilFinished;
            for (TimerListener listener : timerListeners) {
                listener.tick(recordTime);
            }
        }

        @Override
        public void onFinish() {
        }
    };

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    private void setRecording(boolean recording) {
        // Listeners fire only on a real change, so a repeated report of the same state stays
        // silent.
        if (this.recording != recording) {
            this.recording = recording;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        for (Listener listener : listeners) {
            listener.stateChanged(recording);
        }
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void addTimerListener(@NonNull TimerListener listener) {
        timerListeners.add(listener);
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Applies an externally reported state later, on the handler's thread. Unlike startRecord and
     * stopRecord, it sends no intent, and it only cancels the timer when recording has stopped.
     */
    public void onStateChanged(boolean isRecording) {
        handler.post(() -> {
            if (!isRecording) {
                recTimer.cancel();
            }
            setRecording(isRecording);
        });
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    public void removeTimerListener(@NonNull TimerListener listener) {
        timerListeners.remove(listener);
    }

    public void startRecord() {
        // While already recording, a second call does nothing: the timer is not restarted and no
        // second intent is sent.
        if (!recording) {
            recording = true;
            recTimer.start();
            Intent startRecordIntent = new Intent(App.getContext(), MediaService.class);
            startRecordIntent.setAction(ACTION_START_RECORD);
            App.playlistManager.startService(startRecordIntent);
            notifyStateChanged();
        }
    }

    public void stopRecord() {
        if (recording) {
            recTimer.cancel();
            recording = false;
            Intent stopRecordIntent = new Intent(App.getContext(), MediaService.class);
            stopRecordIntent.setAction(ACTION_STOP_RECORD);
            App.playlistManager.startService(stopRecordIntent);
            notifyStateChanged();
        }
    }

    public interface Listener {
        void stateChanged(boolean isRecording);
    }

    public interface TimerListener {
        void tick(long recTime);
    }

    /**
     * Lazy holder: the JVM builds INSTANCE once, thread-safely, when this class is first used.
     */
    public static class INSTANCE_HOLDER {
        static final RecordManager INSTANCE = new RecordManager();

        private INSTANCE_HOLDER() {
        }
    }
}
