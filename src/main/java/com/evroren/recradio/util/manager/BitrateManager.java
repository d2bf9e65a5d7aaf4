/*
 * Keeps the chosen stream bitrate as an int in the app's private shared preferences, under the key
 * "bitrate" in a file named after the package. It also tells registered listeners when that value
 * changes. One instance is reached through getInstance. setBitrate writes only when the new value
 * differs from the stored one, and then calls every listener on the calling thread.
 */
package com.evroren.recradio.util.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.IntRange;

import com.evroren.recradio.App;

import java.util.HashSet;
import java.util.Set;

public class BitrateManager {


    /**
     * These are the values stored under PREFS_BITRATE. getBitrate returns BITRATE_128 when nothing
     * has been saved yet.
     */
    public static final int BITRATE_AAC = 0;
    public static final int BITRATE_128 = 1;
    public static final int BITRATE_320 = 2;

    private static final String PREFS_BITRATE = "bitrate";

    public static class INSTANCE_HOLDER {
        static final BitrateManager INSTANCE = new BitrateManager();

        private INSTANCE_HOLDER() {}
    }

    private BitrateManager() {}

    public static BitrateManager getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    public interface Listener {
        void onBitrateChanged(@IntRange int newBitrate);
    }

    /**
     * This is a plain HashSet with no locking, so a listener added twice is kept once. Listeners
     * must not be added or removed from inside a callback, because notifyBitrateChanged iterates
     * this set directly.
     */
    private final Set<Listener> listeners = new HashSet<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized int getBitrate() {
        Context context = App.getContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(PREFS_BITRATE, BITRATE_128);
    }

    public void notifyBitrateChanged(@IntRange int newBitrate) {
        for (Listener listener : listeners)
            listener.onBitrateChanged(newBitrate);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized void setBitrate(@IntRange int bitrate) {
        // Comparing first means that a repeated call with the same value neither writes nor
        // notifies; for example, two calls with BITRATE_320 fire onBitrateChanged once.
        if (getBitrate() != bitrate) {
            Context context = App.getContext();
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(PREFS_BITRATE, bitrate);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a getBitrate right after already returns the new value.
            editor.apply();

            notifyBitrateChanged(bitrate);
        }
    }
}
