// Stand-in for com.pelrorio.adman.voice.AdmanVoice (the renamed audio/video ad SDK; its other classes are in src/main/java).
// Plain: voice ads need the SDK's speech service, which is not here, so the module stays idle.
package com.pelrorio.adman.voice;

import android.content.Context;

import com.pelrorio.adman.event.EventType;
import com.pelrorio.adman.module.BaseAdmanModule;

/** The voice-response module of an Adman (id "voice"). */
public class AdmanVoice extends BaseAdmanModule {
    public static final String ID = "voice";

    public enum State {
        NONE, READY, PROCESS, ERROR
    }

    private final Context context;
    private State state = State.NONE;

    public AdmanVoice(Context context) {
        this.context = context;
    }

    public State getState() {
        return state;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public EventType[] eventTypes() {
        return new EventType[0];
    }
}
