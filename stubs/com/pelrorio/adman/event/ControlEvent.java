// Stand-in for com.pelrorio.adman.event.ControlEvent (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.event;

/** A user control on an ad view: a click-through, pause, resume or skip, from the given module. */
public class ControlEvent extends BaseEvent<ControlEvent.Type, ControlEvent.Listener> {
    public static final EventType<ControlEvent.Type, ControlEvent, ControlEvent.Listener> TYPE =
            new EventType<ControlEvent.Type, ControlEvent, ControlEvent.Listener>("control") {
                @Override
                public void callListener(ControlEvent event, ControlEvent.Listener listener) {
                    listener.onControlEvent(event);
                }
            };

    public enum Type {
        CLICK, RESUME, PAUSE, SKIP
    }

    public enum Modules {
        ADMAN, ADMAN_VOICE
    }

    public interface Listener extends EventListener {
        void onControlEvent(ControlEvent event);
    }

    public final Modules module;

    public ControlEvent(ControlEvent.Type type) {
        this(type, Modules.ADMAN);
    }

    public ControlEvent(ControlEvent.Type type, Modules module) {
        super(type);
        this.module = module;
    }

    @Override
    public EventType<ControlEvent.Type, ControlEvent, ControlEvent.Listener> getEventType() {
        return TYPE;
    }
}
