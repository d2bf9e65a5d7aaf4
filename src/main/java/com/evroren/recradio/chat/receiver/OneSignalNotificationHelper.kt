package com.evroren.recradio.chat.receiver

import com.onesignal.OSNotification

/**
 * Reads the app's own data sent with a push.
 */
object OneSignalNotificationHelper {
    private const val TYPE_KEY = "type"

    /**
     * The push's kind, e.g. "message" for a chat message; null when the push carries none.
     */
    @JvmStatic
    fun getType(notification: OSNotification): String? {
        val data = notification.additionalData ?: return null
        return if (data.has(TYPE_KEY)) data.optString(TYPE_KEY) else null
    }
}
