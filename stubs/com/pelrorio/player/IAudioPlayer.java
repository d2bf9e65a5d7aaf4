// Stand-in for com.pelrorio.player.IAudioPlayer (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.player;

import android.media.MediaPlayer;

/** A player of one ad creative (audio, video or silence) with state, progress and completion callbacks. */
public interface IAudioPlayer {
    enum State {
        PREPARE, BUFFERING, READY, PLAYING, PAUSED, STOPPED, ERROR
    }

    interface StateListener {
        void onStateChange(State state);
    }

    interface ProgressListener {
        void onProgressChange(int position, int duration);
    }

    interface CompleteListener {
        void onComplete();
    }

    void setVolume(float volume);

    float getVolume();

    State getState();

    int getDuration();

    int getPosition();

    MediaPlayer getMediaPlayer();

    void setDispatchEnabled(boolean enabled);

    boolean isDispatchEnabled();

    void play();

    void resume();

    void pause();

    void stop();

    void rewind();

    void dispose();

    void complete();
}
