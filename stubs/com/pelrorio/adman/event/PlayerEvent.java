// Stand-in for com.pelrorio.adman.event.PlayerEvent (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.event;

public class PlayerEvent extends BaseEvent<PlayerEvent.Type, PlayerEvent.Listener> {
    public static final EventType<PlayerEvent.Type, PlayerEvent, PlayerEvent.Listener> TYPE = new EventType<PlayerEvent.Type, PlayerEvent, PlayerEvent.Listener>("player") {
        @Override
        public void callListener(PlayerEvent event, PlayerEvent.Listener listener) {
            listener.onPlayerEvent(event);
        }
    };

    public enum Type {
        PREPARE, BUFFERING, READY, PLAYING, PLAY, PAUSE, SKIPPABLE, CLOSEABLE, PROGRESS, COMPLETE
    }

    public interface Listener extends EventListener {
        void onPlayerEvent(PlayerEvent event);
    }

    public PlayerEvent(PlayerEvent.Type type) {
        super(type);
    }

    @Override
    public EventType<PlayerEvent.Type, PlayerEvent, PlayerEvent.Listener> getEventType() {
        return TYPE;
    }
}
