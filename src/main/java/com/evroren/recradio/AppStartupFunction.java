package com.evroren.recradio;

import com.evroren.recradio.play.PlayHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Startup callback that pauses playback (App's audio-focus lambda).
 */
public final class AppStartupFunction implements Function0 {
    @Override
    public final Object invoke() {
        PlayHelper.getInstance().pause();
        return Unit.INSTANCE;
    }
}
