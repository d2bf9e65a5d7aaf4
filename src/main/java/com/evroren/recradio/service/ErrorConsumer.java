/*
 * Routes an RxJava error to AlarmReceiver by mode: 0 goes to the station handler, 1 to the
 * podcast-track handler, and any other value to the record handler.
 */
package com.evroren.recradio.service;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public final int mode;
    public final AlarmReceiver receiver;

    public ErrorConsumer(AlarmReceiver receiver, int mode) {
        this.mode = mode;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object object) {
        switch (mode) {
            case 0:
                AlarmReceiver.onStationError(receiver, (Throwable) object);
                return;
            case 1:
                AlarmReceiver.onPodcastTrackError(receiver, (Throwable) object);
                return;
            default:
                AlarmReceiver.onRecordError(receiver, (Throwable) object);
        }
    }
}
