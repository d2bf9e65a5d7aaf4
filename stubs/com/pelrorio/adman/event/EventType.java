// Stand-in for com.pelrorio.adman.event.EventType (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.event;

/** One kind of event: its name, and how an event of the kind reaches a listener. */
public abstract class EventType<T, E extends BaseEvent<T, L>, L extends EventListener> {
    public final String name;

    public EventType(String name) {
        this.name = name;
    }

    public abstract void callListener(E event, L listener);

    @Override
    public String toString() {
        return name;
    }
}
