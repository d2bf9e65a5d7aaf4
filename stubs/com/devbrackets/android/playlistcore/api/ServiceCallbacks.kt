// Stand-in for com.devbrackets.android.playlistcore.api.ServiceCallbacks (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.api

import android.app.Notification

/** What a playlist handler asks of the service that hosts it. */
interface ServiceCallbacks {
    fun runAsForeground(notificationId: Int, notification: Notification)
    fun endForeground(dismissNotification: Boolean)
    fun stop()
}
