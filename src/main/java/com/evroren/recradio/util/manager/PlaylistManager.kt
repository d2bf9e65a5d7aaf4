/*
 * Extends the playlistcore list manager for BasePlaylistUnit items played through MediaService. It
 * adds its own listener sets for playback-state and repeat changes, plus weakly referenced
 * progress listeners. Playback-state changes reach the local listeners first and then the base
 * class, while progress updates reach only progress listeners that are still alive. reset is
 * overridden to do nothing.
 */
package com.evroren.recradio.util.manager

import android.app.Application
import android.content.Intent
import android.os.Build
import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.ProgressListener
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.service.MediaService
import com.evroren.recradio.service.NotificationCompatHelper
import java.lang.ref.WeakReference

class PlaylistManager(
    application: Application?
) : ListPlaylistManager<BasePlaylistUnit>(application!!, MediaService::class.java) {

    private val listeners = HashSet<Listener?>()
    private val repeatListeners = HashSet<RepeatListener?>()

    private var isRepeat = false

    /**
     * Any state other than these three counts as playing.
     */
    val isPlaying: Boolean
        get() = when (currentPlaybackState) {
            PlaybackState.PAUSED, PlaybackState.STOPPED, PlaybackState.ERROR -> false

            else -> true
        }

    /**
     * Progress listeners that have been collected are skipped here but left in the list.
     */
    override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean {
        for (progressListener in progressListeners) {
            progressListener.get()?.onProgressUpdated(mediaProgress)
        }

        return true
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        for (listener in listeners) {
            listener!!.onPlaybackStateChanged(playbackState)
        }
        return super.onPlaybackStateChanged(playbackState)
    }

    /**
     * Empty body, so reset does nothing on this manager.
     */
    override fun reset() {}

    fun addListener(listener: Listener?) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener?) {
        listeners.remove(listener)
    }

    fun addProgressListener(listener: ProgressListener?) {
        if (listener == null) {
            return
        }
        progressListeners.add(WeakReference(listener))
    }

    fun removeProgressListener(listener: ProgressListener?) {
        if (listener == null) {
            return
        }
        // Matches by identity through each weak reference and removes every copy of the same
        // listener.
        progressListeners.removeAll { it.get() === listener }
    }

    fun addRepeatListener(listener: RepeatListener?) {
        repeatListeners.add(listener)
    }

    fun removeRepeatListener(listener: RepeatListener?) {
        repeatListeners.remove(listener)
    }

    fun isRepeat(): Boolean = isRepeat

    fun setRepeat(isRepeat: Boolean) {
        // Listeners fire only on an actual change, so setting the same value twice notifies once.
        if (this.isRepeat != isRepeat) {
            this.isRepeat = isRepeat
            for (listener in repeatListeners) {
                listener!!.onRepeatChanged(isRepeat)
            }
        }
    }

    val allItems: List<BasePlaylistUnit>?
        get() = items

    fun startService(intent: Intent) {
        // From API 26 (Oreo) the service is started as a foreground service through the helper;
        // earlier versions use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompatHelper.startForegroundService(application, intent)
        } else {
            application.startService(intent)
        }
    }

    fun togglePlayPause() {
        playlistHandler?.togglePlayPause()
    }

    interface Listener {
        fun onPlaybackStateChanged(playbackState: PlaybackState)
    }

    interface RepeatListener {
        fun onRepeatChanged(isRepeat: Boolean)
    }

    companion object {
        private const val PREFIX = "playlist_manager."
        /**
         * Resolves to "playlist_manager.update_notification".
         */
        const val ACTION_UPDATE_NOTIFICATION = PREFIX + "update_notification"
    }
}
