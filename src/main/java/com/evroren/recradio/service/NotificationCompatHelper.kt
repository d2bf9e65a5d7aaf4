package com.evroren.recradio.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Starts the media service in the foreground (API 26+), where a background start is refused.
 */
object NotificationCompatHelper {

    @JvmStatic
    fun startForegroundService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
