package com.evroren.recradio.components

/**
 * A playlist handler that can refresh its notification and media session when the now-playing
 * data of the current item changes (MetaManager polling).
 */
interface NotificationUpdater {
    fun updateNotificationDataOnTrackUpdate()
}
