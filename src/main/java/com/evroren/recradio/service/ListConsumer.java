/*
 * Hands a loaded list to AlarmReceiver. Mode 0 matches stations by prefix, and any other mode
 * matches records.
 */
package com.evroren.recradio.service;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListConsumer implements Consumer {

    public final int mode;
    public final AlarmReceiver receiver;
    /**
     * In record mode this holds the record file path, not a station prefix.
     */
    public final String prefix;

    public ListConsumer(AlarmReceiver receiver, String prefix, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.prefix = prefix;
    }

    @Override
    public final void accept(Object object) {
        switch (mode) {
            case 0:
                AlarmReceiver.onStationsLoaded(receiver, prefix, (List) object);
                return;
            default:
                AlarmReceiver.onRecordsLoaded(receiver, prefix, (List) object);
        }
    }
}
