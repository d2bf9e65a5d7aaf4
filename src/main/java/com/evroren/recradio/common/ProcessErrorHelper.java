package com.evroren.recradio.common;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * The common sink for errors: every error shown to the user, and every Rx error that has no
 * handler of its own, is logged here.
 */
public final class ProcessErrorHelper {

    private ProcessErrorHelper() {
    }

    public static void processError(@NonNull Throwable throwable) {
        Timber.e(throwable);
    }
}
