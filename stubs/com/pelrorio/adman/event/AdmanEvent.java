// Stand-in for com.pelrorio.adman.event.AdmanEvent (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.event;

public class AdmanEvent extends BaseEvent<AdmanEvent.Type, AdmanEvent.Listener> {
    public static final EventType<AdmanEvent.Type, AdmanEvent, AdmanEvent.Listener> TYPE = new EventType<AdmanEvent.Type, AdmanEvent, AdmanEvent.Listener>("adman") {
        @Override
        public void callListener(AdmanEvent event, AdmanEvent.Listener listener) {
            listener.onAdmanEvent(event);
        }
    };

    public enum Type {
        PREPARE, NONE, READY, STARTED, ALMOST_COMPLETE, COMPLETED, SKIPPED, FAILED
    }

    public interface Listener extends EventListener {
        void onAdmanEvent(AdmanEvent event);
    }

    public AdmanEvent(AdmanEvent.Type type) {
        super(type);
    }

    @Override
    public EventType<AdmanEvent.Type, AdmanEvent, AdmanEvent.Listener> getEventType() {
        return TYPE;
    }
}
