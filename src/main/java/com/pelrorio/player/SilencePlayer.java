/*
 * Simulates playback of silent audio: a java.util.Timer ticks every period milliseconds, advancing
 * position and reporting progress until it reaches duration, then reports completion. The
 * constructor prepares the timer on a new thread, so the player moves from null through PREPARE to
 * READY asynchronously, and starts playing there if autoplay is set. The play, pause, stop and
 * rewind methods drive the state machine, and each timer tick synchronizes on the player. Those
 * methods, the tick and dispose share state under the instance lock.
 */
package com.pelrorio.player;

import android.media.MediaPlayer;

import java.util.Objects;

import java.util.Timer;
import java.util.TimerTask;

public class SilencePlayer implements IAudioPlayer {

    private static final String TAG = "Adman.SilencePlayer";

    volatile State state;

    Timer timer;

    private StateListener stateListener;
    private ProgressListener progressListener;
    private CompleteListener completeListener;
    /**
     * Volatile because getPosition reads it without taking the lock while the timer thread writes
     * it.
     */
    private volatile long position;
    private long duration;
    private long period = 500;
    private boolean autoplay;
    private boolean disposed;
    TimerTask tTask;

    public SilencePlayer(long duration, boolean autoplay) {
        this(duration, autoplay, null, null, null);
    }

    public SilencePlayer(long duration, boolean autoplay, StateListener mStateListener, ProgressListener mProgressListener, CompleteListener mCompleteListener) {
        this.autoplay = autoplay;
        this.state = null;
        this.duration = duration;
        this.position = 0;

        this.stateListener = mStateListener;
        this.progressListener = mProgressListener;
        this.completeListener = mCompleteListener;

        // prepare the scheduler on a background thread
        new Thread(() -> initScheduler()).start();
    }

    /**
     * Runs on the constructor's thread; holding the lock keeps calls from other threads out until
     * READY is set.
     */
    private synchronized void initScheduler(){
        // dispose may run before this thread starts; returning here leaves the player without a
        // timer or state.
        if (disposed)
            return;
        changeState(State.PREPARE);
        timer = new Timer();
        changeState(State.READY);
        if(autoplay)
            play();
    }

    private boolean checkValidParameter(){
        // With the default 500 ms period the duration must exceed 500 ms, so a 500 ms duration
        // yields ERROR on play.
        return (duration > 0 && period > 0 && period < duration);
    }

    private void startScheduler(){
        if(!checkValidParameter()){
            changeState(State.ERROR);
        }else {
            tTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (SilencePlayer.this) {
                        // A task cancelled by pause or stop may already be waiting on the lock;
                        // this check makes such a stale tick do nothing.
                        if (tTask != this)
                            return;
                        // With duration 1000, ticks report 500 and 1000, and the third tick sees
                        // 1000 >= 1000 and completes.
                        if(position >= duration){
                            complete();
                            return;
                        }

                        SilencePlayer.this.position += period;
                        SilencePlayer.this.onChangeProgress(getPosition(), getDuration());
                    }
                }
            };

            // A zero delay makes the first tick fire at once, so progress starts at one period
            // rather than zero.
            timer.schedule(tTask,
                    0,
                    period);
        }
    }

    private void stopScheduler(){
        if(tTask != null) {
            tTask.cancel();
            tTask = null;
        }
    }

    @Override
    public void setVolume(float v) {

    }

    @Override
    public float getVolume() {
        return 0;
    }

    @Override
    public State getState() {
        return this.state;
    }

    @Override
    public int getDuration() {
        return (int)this.duration;
    }

    @Override
    public int getPosition() {
        return (int)this.position;
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public void setDispatchEnabled(boolean state) {

    }

    @Override
    public boolean isDispatchEnabled() {
        return false;
    }

    @Override
    public synchronized void play() {
        Objects.toString(this.state);
        // Only READY or PAUSED starts ticking; from STOPPED or ERROR this does nothing.
        if(this.state == State.PAUSED || this.state == State.READY) {
            startScheduler();
            // startScheduler sets ERROR for invalid parameters, and PLAYING must not overwrite it.
            if (this.state != State.ERROR)
                changeState(State.PLAYING);
        }
    }

    @Override
    public void resume() {
        this.play();
    }

    @Override
    public synchronized void pause() {
        if (this.state == State.PLAYING) {
            stopScheduler();
            changeState(State.PAUSED);
        }
    }

    @Override
    public synchronized void stop() {
        if (state == State.PLAYING || state == State.PAUSED) {
            stopScheduler();
            changeState(State.STOPPED);
        }
    }

    @Override
    public synchronized void rewind() {
        if (this.state == State.PLAYING || this.state == State.PAUSED) {
            // Takes effect on the next tick without rescheduling, which then reports one period.
            this.position = 0;
        }
    }

    @Override
    public synchronized void dispose() {
        disposed = true;
        // Listeners are cleared before stop so the STOPPED change is not reported to them.
        this.stateListener = null;
        this.progressListener = null;
        this.completeListener = null;
        stop();
        if(timer != null) {
            // Cancelling the Timer ends its background thread; the instance cannot play
            // afterwards.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public void setStateListener(StateListener value) {
        this.stateListener = value;
    }

    public void setProgressListener(ProgressListener value) {
        this.progressListener = value;
    }

    public void setCompleteListener(CompleteListener value) {
        this.completeListener = value;
    }

      // utils
    @Override
    public synchronized void complete() {
        // Cancels the task first so no further tick can report progress after completion.
        stopScheduler();
        this.onCompletion();
    }

    public void changeState(State value) {
        Objects.toString(value);
        // Repeated changes to the same state produce no hook call or listener callback.
        if(this.state != value) {
            this.onChangeState(this.state, value);
            this.state = value;
            if (this.stateListener != null)
                this.stateListener.onStateChange(value);
        }
    }

    /**
     * Empty hook called before the new state is stored, so subclasses can compare both values.
     */
    public void onChangeState(State oldState,State newState ) { }

    public void onChangeProgress(int position, int duration) {
        if(this.progressListener != null)
            this.progressListener.onProgressChange(position, duration);
    }

    public void onCompletion() {
        // STOPPED is set before the listener runs, so the listener sees the final state.
        changeState(State.STOPPED);
        if (this.completeListener != null) {
            this.completeListener.onComplete();
        }
    }
}
