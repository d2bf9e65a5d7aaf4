// Stand-in for com.pelrorio.adman.event.BaseEvent (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.event;

/** An event with its subtype; getEventType names the kind it belongs to. */
public abstract class BaseEvent<T, L extends EventListener> {
    private final T type;

    public BaseEvent(T type) {
        this.type = type;
    }

    public T getType() {
        return type;
    }

    public abstract EventType<T, ?, L> getEventType();

    @Override
    public String toString() {
        return getEventType() + ":" + type;
    }
}
