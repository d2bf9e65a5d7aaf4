/*
 * Wraps VideoPlayer so that VASTMedia playback reports VAST events to a VASTDispatcher, reading
 * position and duration from exoPlayer. Each callback runs the superclass first, except
 * completion, which runs it last. When dispatchEnabled is set, the callback then emits per-second
 * and per-percent progress, impression and start on READY to PLAYING, pause, resume, error and
 * complete. positionValue and positionPValue keep the last reported second and percent between
 * progress callbacks.
 */
package com.pelrorio.vast;

import android.content.Context;
import android.media.MediaPlayer;

import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.player.VideoPlayer;
import com.pelrorio.vast.model.VASTEvent;
import com.pelrorio.vast.model.VASTMedia;

public class VASTVideoPlayer extends VideoPlayer {

    protected final VASTDispatcher dispatcher;

    private int positionValue;
    private int positionPValue;
    private boolean dispatchEnabled;

    public VASTVideoPlayer(Context context, VASTMedia vastMedia, VASTMedia leftVastMedia, boolean respect, VASTDispatcher dispatcher) {
        // Uses the five-argument superclass constructor with true in the last slot, and passes no
        // listeners.
        super(context, vastMedia, leftVastMedia, respect, true);

        this.dispatcher = dispatcher;
        positionValue = 0;
        positionPValue = 0;
        dispatchEnabled = dispatcher != null;
    }

    public VASTVideoPlayer(Context context, VASTMedia vastMedia, VASTMedia leftVastMedia, boolean respect, VASTDispatcher dispatcher,
                           boolean useExoPlayer, StateListener listener, ProgressListener progressListener, CompleteListener completeListener) {
        super(context, vastMedia, leftVastMedia, respect, useExoPlayer, 3, listener, progressListener, completeListener);

        this.dispatcher = dispatcher;
        positionValue = 0;
        positionPValue = 0;
        dispatchEnabled = dispatcher != null;
    }

    @Override
    public boolean isDispatchEnabled() {
        return dispatchEnabled;
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    @Override
    public void onChangeProgress(int position, int duration) {
        super.onChangeProgress(position, duration);

        // Reads exoPlayer directly rather than the position and duration arguments, and 2999 ms
        // truncates to 2 before rounding.
        int value = Math.round(exoPlayer.getCurrentPosition() / 1000);
        int pValue = Math.round((float) exoPlayer.getCurrentPosition() / exoPlayer.getDuration() * 100.0f);

        if (dispatchEnabled) {
            // Each second or percent skipped since the last callback is emitted in order, and
            // going backward emits nothing.
            for (int i = positionValue + 1; i <= value; i++) {
                dispatcher.onProgress(i);
            }
            for (int i = positionPValue + 1; i <= pValue; i++) {
                dispatcher.onProgressPercent(i);
            }
        }

        // Kept current while dispatch is off, so enabling it later emits no backlog.
        positionValue = value;
        positionPValue = pValue;
    }

    @Override
    public void onChangeState(State oldState, State newState) {
        super.onChangeState(oldState, newState);

        if (dispatchEnabled) {

            // READY to PLAYING emits impression and then start, while PAUSED to PLAYING below
            // emits only resume.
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
    public void onCompletion(MediaPlayer mp) {
        if (dispatchEnabled) {
            // Complete is sent before the superclass's onCompletion runs.
            dispatcher.dispatch(VASTEvent.complete);
        }
        super.onCompletion(mp);
    }

    @Override
    public void setDispatchEnabled(boolean enabled) {
        dispatchEnabled = enabled;
    }
}
