// Stand-in for com.pelrorio.adman.voice.VoiceEvent (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.voice;

import com.pelrorio.adman.event.BaseEvent;
import com.pelrorio.adman.event.EventListener;
import com.pelrorio.adman.event.EventType;

public class VoiceEvent extends BaseEvent<VoiceEvent.Type, VoiceEvent.Listener> {
    public static final EventType<VoiceEvent.Type, VoiceEvent, VoiceEvent.Listener> TYPE = new EventType<VoiceEvent.Type, VoiceEvent, VoiceEvent.Listener>("voice") {
        @Override
        public void callListener(VoiceEvent event, VoiceEvent.Listener listener) {
            listener.onVoiceEvent(event);
        }
    };

    public enum Type {
        START, STOP, RESPONSE, FAIL
    }

    public interface Listener extends EventListener {
        void onVoiceEvent(VoiceEvent event);
    }

    public VoiceEvent(VoiceEvent.Type type) {
        super(type);
    }

    @Override
    public EventType<VoiceEvent.Type, VoiceEvent, VoiceEvent.Listener> getEventType() {
        return TYPE;
    }
}
