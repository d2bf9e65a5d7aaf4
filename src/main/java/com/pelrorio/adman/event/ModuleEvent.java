/*
 * Event carrying a module state change, an optional VAST inline ad and an optional sender name.
 * The shared TYPE dispatches each event to Listener.onModuleEvent, and getEventType returns that
 * single instance so every ModuleEvent reaches the same listeners.
 */
package com.pelrorio.adman.event;

import com.pelrorio.vast.model.VASTInline;

public class ModuleEvent extends BaseEvent<ModuleEvent.Type, ModuleEvent.Listener> {

    public static final EventType<ModuleEvent.Type, ModuleEvent, ModuleEvent.Listener> TYPE = new EventType<ModuleEvent.Type, ModuleEvent, ModuleEvent.Listener>("module_between") {
		
        @Override
        public void callListener(ModuleEvent event, ModuleEvent.Listener listener) {
            listener.onModuleEvent(event);
        }

    };

	public final VASTInline ad;
	public final String sender;

	public ModuleEvent(ModuleEvent.Type type) {
		this(type, null, null);
	}

	public ModuleEvent(ModuleEvent.Type type, String sender) {
		this(type, null, sender);
	}

	public ModuleEvent(ModuleEvent.Type type, VASTInline ad, String sender) {
		super(type);
		this.sender = sender;
		this.ad = ad;
	}

    @Override
    public EventType<ModuleEvent.Type, ModuleEvent, ModuleEvent.Listener> getEventType() {
        return TYPE;
    }
	
	/**
	 * Matches case-insensitively. An event built without a sender matches nothing, and a null
	 * argument never matches either.
	 */
	public boolean isSender(String sender) {
		if (this.sender == null)
			return false;
		return this.sender.equalsIgnoreCase(sender);
	}
	
	public enum Type {
		ADMAN_START,
		ADMAN_PAUSE,
		ADMAN_RESUME,
		ADMAN_COMPLETE,
		RECORD_START,
		RECORD_STOP,
		UPDATE_CURRENT_AD,
		ADMAN_RESET;
	}

	public interface Listener extends EventListener {

        void onModuleEvent(ModuleEvent e);

    }
	
}
