// Stand-in for com.pelrorio.adman.event.EventDispatcher (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers each dispatched event, on the main thread, to the listeners added for its kind, in
 * the order they were added.
 */
public class EventDispatcher {
    private final Map<EventType<?, ?, ?>, List<EventListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void addListener(EventType<?, ?, ?> type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /** The same, typed for Adman's own events (so a lambda can be the listener). */
    public void addListener(EventType<AdmanEvent.Type, AdmanEvent, AdmanEvent.Listener> type, AdmanEvent.Listener listener) {
        addListener((EventType<?, ?, ?>) type, (EventListener) listener);
    }

    public synchronized void removeListener(EventType<?, ?, ?> type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void dispatch(BaseEvent<?, ?> event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler.post(() -> deliver(event));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(BaseEvent<?, ?> event) {
        EventType type = event.getEventType();
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> list = listeners.get(type);
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (EventListener listener : targets) {
            type.callListener(event, listener);
        }
    }
}
