// Stand-in for com.pelrorio.adman.IAdman (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman;

import android.content.Context;

import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.EventDispatcher;
import com.pelrorio.adman.module.BaseAdmanModule;
import com.pelrorio.adman.variable.SwitchingAdmanView;
import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.vast.VASTDispatcher;
import com.pelrorio.vast.model.VASTInline;

/** The ad manager: loads and plays ad breaks and tells its modules and listeners. */
public interface IAdman {
    void play();

    void pause();

    void skip();

    void reset();

    void sendCanShow();

    boolean hasValidVAST();

    boolean isPlaying();

    boolean isVoiceRecording();

    void bindModule(BaseAdmanModule module);

    void unbindModule(BaseAdmanModule module);

    <T> T getModuleAs(String id, Class<T> type);

    void addListener(AdmanEvent.Listener listener);

    VASTInline getCurrentAd();

    VASTDispatcher getVASTDispatcher();

    EventDispatcher getDispatcher();

    IAudioPlayer getPlayer();

    Context getContext();

    SwitchingAdmanView.StateSuitableVAST stateModuleVASTView(String id);

    void setModuleVASTView(String id, int priority, boolean suitableVAST);
}
