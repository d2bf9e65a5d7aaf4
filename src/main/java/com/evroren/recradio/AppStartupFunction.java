package com.evroren.recradio;

import kotlin.jvm.functions.Function0;

/**
 * Startup callback whose result is whatever App$onCreate$3$1.pausePlayback returns.
 */
public final class AppStartupFunction implements Function0 {
    @Override
    public final Object invoke() {
        return App$onCreate$3$1.pausePlayback();
    }
}
