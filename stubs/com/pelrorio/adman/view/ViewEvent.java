// Stand-in for com.pelrorio.adman.view.ViewEvent (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view;

import com.pelrorio.adman.event.BaseEvent;
import com.pelrorio.adman.event.EventListener;
import com.pelrorio.adman.event.EventType;

public class ViewEvent extends BaseEvent<ViewEvent.Type, ViewEvent.Listener> {
    public static final EventType<ViewEvent.Type, ViewEvent, ViewEvent.Listener> TYPE = new EventType<ViewEvent.Type, ViewEvent, ViewEvent.Listener>("view") {
        @Override
        public void callListener(ViewEvent event, ViewEvent.Listener listener) {
            listener.onViewEvent(event);
        }
    };

    public enum Type {
        SHOW, CLOSE
    }

    public interface Listener extends EventListener {
        void onViewEvent(ViewEvent event);
    }

    public ViewEvent(ViewEvent.Type type) {
        super(type);
    }

    @Override
    public EventType<ViewEvent.Type, ViewEvent, ViewEvent.Listener> getEventType() {
        return TYPE;
    }
}
