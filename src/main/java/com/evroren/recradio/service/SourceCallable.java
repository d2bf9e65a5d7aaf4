/*
 * Callable that blocks while loading data for the alarm; AlarmReceiver.playStation runs it on an
 * io thread. Mode 0 loads stations through AlarmReceiver, and any other mode loads records through
 * RecordsUtils.
 */
package com.evroren.recradio.service;

import android.content.Context;

import com.evroren.recradio.util.manager.record.RecordsUtils;

import java.util.concurrent.Callable;

public final class SourceCallable implements Callable {

    public final int mode;
    public final Context context;

    public SourceCallable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        switch (mode) {
            case 0:
                return AlarmReceiver.loadStations(context);
            default:
                return RecordsUtils.loadRecords(context);
        }
    }
}
