// Stand-in for com.devbrackets.android.playlistcore.service.BasePlaylistService (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import com.devbrackets.android.playlistcore.api.PlaylistItem
import com.devbrackets.android.playlistcore.api.ServiceCallbacks
import com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler
import com.devbrackets.android.playlistcore.data.RemoteActions
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager

/**
 * The service that hosts playback: it creates the PlaylistHandler, hands it to the manager and
 * turns the RemoteActions intents it receives into handler calls.
 */
abstract class BasePlaylistService<I : PlaylistItem, out M : BasePlaylistManager<I>> : Service(), ServiceCallbacks {

    protected abstract val playlistManager: M

    protected lateinit var playlistHandler: PlaylistHandler<I>

    protected abstract fun newPlaylistHandler(): PlaylistHandler<I>

    override fun onCreate() {
        super.onCreate()
        playlistHandler = newPlaylistHandler()
        playlistManager.playlistHandler = playlistHandler
        playlistHandler.setup(this)
    }

    override fun onDestroy() {
        playlistHandler.tearDown()
        if (playlistManager.playlistHandler === playlistHandler) {
            playlistManager.playlistHandler = null
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (action != null) {
            handleRemoteAction(action, intent.extras)
        }
        return START_NOT_STICKY
    }

    /** Runs one RemoteActions action; returns false for an action it does not know. */
    protected open fun handleRemoteAction(action: String?, extras: Bundle?): Boolean {
        when (action) {
            RemoteActions.ACTION_START_SERVICE -> playlistHandler.startItemPlayback(
                extras?.getLong(RemoteActions.ACTION_EXTRA_SEEK_POSITION, 0L) ?: 0L,
                extras?.getBoolean(RemoteActions.ACTION_EXTRA_START_PAUSED, false) ?: false
            )
            RemoteActions.ACTION_PLAY_PAUSE -> playlistHandler.togglePlayPause()
            RemoteActions.ACTION_NEXT -> playlistHandler.next()
            RemoteActions.ACTION_PREVIOUS -> playlistHandler.previous()
            RemoteActions.ACTION_STOP -> playlistHandler.stop()
            RemoteActions.ACTION_SEEK_STARTED -> playlistHandler.startSeek()
            RemoteActions.ACTION_SEEK_ENDED -> playlistHandler.seek(
                extras?.getLong(RemoteActions.ACTION_EXTRA_SEEK_POSITION, 0L) ?: 0L
            )
            else -> return false
        }
        return true
    }

    override fun runAsForeground(notificationId: Int, notification: Notification) {
        startForeground(notificationId, notification)
    }

    @Suppress("DEPRECATION")
    override fun endForeground(dismissNotification: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(if (dismissNotification) STOP_FOREGROUND_REMOVE else STOP_FOREGROUND_DETACH)
        } else {
            stopForeground(dismissNotification)
        }
    }

    override fun stop() {
        stopSelf()
    }
}
