// Stand-in for com.pelrorio.adman.module.BaseAdmanModule (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.module;

import com.pelrorio.adman.IAdman;
import com.pelrorio.adman.event.EventType;

/**
 * A part plugged into an Adman (a view, the voice module...). Adman hands it the events of the
 * kinds eventTypes() names, for each kind the module listens to.
 */
public abstract class BaseAdmanModule {
    private IAdman adman;

    public abstract String getId();

    public abstract EventType[] eventTypes();

    /** Higher runs first when several modules could show the same ad. */
    public int eventPriority() {
        return 0;
    }

    public void bind(IAdman adman) {
        this.adman = adman;
    }

    public void unbind() {
        adman = null;
    }

    public IAdman getAdman() {
        return adman;
    }
}
