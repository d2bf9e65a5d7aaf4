// Stand-in for com.pelrorio.adman.Adman (the renamed audio/video ad SDK; its other classes are in src/main/java).
// Plain: no ad server is reachable, so there is never an ad to play. A load (preload()) is
// answered NONE on the main thread, as the SDK answers; play() ends the break with NONE (after
// PREPARE) and skip() with SKIPPED, so whoever waits on the break goes on.
package com.pelrorio.adman;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.EventDispatcher;
import com.pelrorio.adman.event.EventListener;
import com.pelrorio.adman.event.EventType;
import com.pelrorio.adman.module.BaseAdmanModule;
import com.pelrorio.adman.variable.SwitchingAdmanView;
import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.vast.VASTDispatcher;
import com.pelrorio.vast.model.VASTInline;

import java.util.ArrayList;
import java.util.List;

public class Adman implements IAdman {
    private final Context context;
    private final AdmanRequest request;
    private final EventDispatcher dispatcher = new EventDispatcher();
    private final List<BaseAdmanModule> modules = new ArrayList<>();
    private final SwitchingAdmanView moduleViews = new SwitchingAdmanView();
    private final VASTDispatcher vastDispatcher = new VASTDispatcher(null);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Adman(Context context, AdmanRequest request) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
    }

    public AdmanRequest getRequest() {
        return request;
    }

    /** Asks the ad server for a break; with none to ask, the answer is that there is no ad. */
    public void preload() {
        mainHandler.post(() -> dispatcher.dispatch(new AdmanEvent(AdmanEvent.Type.NONE)));
    }

    @Override
    public void play() {
        dispatcher.dispatch(new AdmanEvent(AdmanEvent.Type.PREPARE));
        dispatcher.dispatch(new AdmanEvent(AdmanEvent.Type.NONE));
    }

    @Override
    public void pause() {
        // Nothing is playing.
    }

    @Override
    public void skip() {
        dispatcher.dispatch(new AdmanEvent(AdmanEvent.Type.SKIPPED));
    }

    @Override
    public void reset() {
        moduleViews.clear();
    }

    @Override
    public void sendCanShow() {
        // There is no server to tell.
    }

    @Override
    public boolean hasValidVAST() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isVoiceRecording() {
        return false;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bindModule(BaseAdmanModule module) {
        if (module == null || modules.contains(module)) {
            return;
        }
        modules.add(module);
        module.bind(this);
        for (EventType type : module.eventTypes()) {
            dispatcher.addListener(type, (EventListener) module);
        }
    }

    @Override
    public void unbindModule(BaseAdmanModule module) {
        if (module == null || !modules.remove(module)) {
            return;
        }
        for (EventType<?, ?, ?> type : module.eventTypes()) {
            dispatcher.removeListener(type, (EventListener) module);
        }
        moduleViews.remove(module.getId());
        module.unbind();
    }

    @Override
    public <T> T getModuleAs(String id, Class<T> type) {
        for (BaseAdmanModule module : modules) {
            if (module.getId().equals(id) && type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    @Override
    public void addListener(AdmanEvent.Listener listener) {
        dispatcher.addListener(AdmanEvent.TYPE, listener);
    }

    @Override
    public VASTInline getCurrentAd() {
        return null;
    }

    @Override
    public VASTDispatcher getVASTDispatcher() {
        return vastDispatcher;
    }

    @Override
    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public IAudioPlayer getPlayer() {
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SwitchingAdmanView.StateSuitableVAST stateModuleVASTView(String id) {
        return moduleViews.getState(id);
    }

    @Override
    public void setModuleVASTView(String id, int priority, boolean suitableVAST) {
        moduleViews.add(id, priority, suitableVAST);
        moduleViews.update();
    }
}
