package com.evroren.recradio.chat.receiver

import com.evroren.recradio.App
import com.evroren.recradio.chat.util.Preferences
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges

/**
 * Keeps the push player id once OneSignal gives one (or a new one); App sends the stored id to
 * the server at the next log in. A null id keeps the one stored earlier, as in App.
 */
class OneSignalSubscriptionObserver : OSSubscriptionObserver {
    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
        val playerId = stateChanges.to?.userId
        if (playerId != null) {
            Preferences.setPlayerId(App.context, playerId)
        }
    }
}
