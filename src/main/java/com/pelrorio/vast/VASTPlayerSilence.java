/*
 * Extends SilencePlayer to forward progress, state changes and completion to a VASTDispatcher as
 * VAST events. Progress and state callbacks call super first, while completion calls it last. In
 * between, they turn the callback into dispatcher calls whenever dispatchEnabled is true.
 * positionValue and positionPValue remember the last reported second and percent, so each step is
 * reported only once.
 */
package com.pelrorio.vast;

import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.player.SilencePlayer;
import com.pelrorio.vast.model.VASTEvent;

public class VASTPlayerSilence extends SilencePlayer {

    protected final VASTDispatcher dispatcher;

    private int positionValue;
    private int positionPValue;
    private boolean dispatchEnabled;

    public VASTPlayerSilence(long length, VASTDispatcher dispatcher, boolean respect, StateListener listener, ProgressListener progressListener, CompleteListener completeListener) {
        super(length, respect, listener, progressListener, completeListener);

        this.dispatcher = dispatcher;
        positionValue = 0;
        positionPValue = 0;
        // Dispatch starts off when no dispatcher is given.
        dispatchEnabled = dispatcher != null;
    }

    @Override
    public boolean isDispatchEnabled() {
        return dispatchEnabled;
    }

    @Override
    public void onChangeProgress(int position, int duration) {
        super.onChangeProgress(position, duration);

        // Integer division truncates before rounding, so 2999 ms gives 2.
        int value = Math.round(getPosition() / 1000);
        // Percent of the duration, so a position of 4500 in 9000 gives 50.
        int pValue = Math.round((float) getPosition() / getDuration() * 100.0f);

        if (dispatchEnabled) {
            // Emits every step since the stored value, so a jump from 3 to 6 emits 4, 5 and 6, and
            // a backward move emits nothing.
            for (int i = positionValue + 1; i <= value; i++) {
                dispatcher.onProgress(i);
            }
            for (int i = positionPValue + 1; i <= pValue; i++) {
                dispatcher.onProgressPercent(i);
            }
        }

        // Stored even while dispatch is off, so enabling it later replays no skipped steps.
        positionValue = value;
        positionPValue = pValue;
    }

    @Override
    public void onChangeState(State oldState, State newState) {
        super.onChangeState(oldState, newState);

        if (dispatchEnabled) {

            // READY to PLAYING emits impression and then start, while PAUSED to PLAYING emits
            // resume instead.
            if (oldState == IAudioPlayer.State.READY && newState == IAudioPlayer.State.PLAYING) {
                dispatcher.dispatch(VASTEvent.impression);
                dispatcher.dispatch(VASTEvent.start);
            }

            if (oldState == IAudioPlayer.State.PLAYING && newState == IAudioPlayer.State.PAUSED) {
                dispatcher.dispatch(VASTEvent.pause);
            }

            if (oldState == IAudioPlayer.State.PAUSED && newState == IAudioPlayer.State.PLAYING) {
                dispatcher.dispatch(VASTEvent.resume);
            }

            if (newState == IAudioPlayer.State.ERROR) {
                dispatcher.dispatch(VASTEvent.error);
            }
        }
    }

    @Override
    public void onCompletion() {
        if (dispatchEnabled) {
            // Complete is dispatched before the superclass handles completion.
            dispatcher.dispatch(VASTEvent.complete);
        }
        super.onCompletion();
    }

    @Override
    public void setDispatchEnabled(boolean enabled) {
        dispatchEnabled = enabled;
    }
}
