/*
 * Kotlin no-argument function that calls one of two MediaService static methods chosen by mode.
 * Mode 0 calls refreshMediaControls, any other value calls createInternetManager, and the result
 * is returned.
 */
package com.evroren.recradio.service;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {

    public final int mode;
    public final MediaService service;

    public ServiceSupplier(MediaService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return MediaService.refreshMediaControls(service);
            default:
                return MediaService.createInternetManager(service);
        }
    }
}
