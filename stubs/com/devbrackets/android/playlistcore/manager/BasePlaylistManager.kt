// Stand-in for com.devbrackets.android.playlistcore.manager.BasePlaylistManager (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.manager

import android.app.Application
import android.app.Service
import android.content.Intent
import com.devbrackets.android.playlistcore.api.MediaPlayerApi
import com.devbrackets.android.playlistcore.api.PlaylistItem
import com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler
import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.data.RemoteActions
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.listener.ProgressListener
import java.lang.ref.WeakReference

/**
 * Keeps the playlist and the current position, and hands playback to the PlaylistHandler of
 * the running service (starting the service first when it is not running yet).
 */
abstract class BasePlaylistManager<I : PlaylistItem>(
    protected val application: Application,
    protected val mediaServiceClass: Class<out Service>
) : PlaylistListener<I>, ProgressListener {

    protected val playlistListeners: MutableList<WeakReference<PlaylistListener<I>>> = mutableListOf()
    protected val progressListeners: MutableList<WeakReference<ProgressListener>> = mutableListOf()

    /** The players the service's handler may use; the service adds them. */
    val mediaPlayers: MutableList<MediaPlayerApi<I>> = mutableListOf()

    /** Set by the service while it runs. */
    var playlistHandler: PlaylistHandler<I>? = null

    /** The index of the current item in the playlist. */
    open var currentPosition: Int = INVALID_POSITION

    abstract val itemCount: Int

    abstract fun getItem(index: Int): I?

    val currentItem: I?
        get() = if (currentPosition in 0 until itemCount) getItem(currentPosition) else null

    val currentPlaybackState: PlaybackState
        get() = playlistHandler?.currentPlaybackState ?: PlaybackState.STOPPED

    val currentProgress: MediaProgress?
        get() = playlistHandler?.currentMediaProgress

    val isNextAvailable: Boolean
        get() = currentPosition + 1 < itemCount

    val isPreviousAvailable: Boolean
        get() = currentPosition > 0

    /** Moves to the next item (staying on the last) and returns the new current item. */
    open fun next(): I? {
        if (isNextAvailable) {
            currentPosition++
        }
        return currentItem
    }

    /** Moves to the previous item (staying on the first) and returns the new current item. */
    open fun previous(): I? {
        if (isPreviousAvailable) {
            currentPosition--
        }
        return currentItem
    }

    /**
     * Plays the current item from seekPosition (ms), or only prepares it when startPaused.
     * With no current item nothing happens.
     */
    open fun play(seekPosition: Long, startPaused: Boolean) {
        if (currentItem == null) {
            return
        }
        val handler = playlistHandler
        if (handler != null) {
            handler.startItemPlayback(seekPosition, startPaused)
            return
        }
        val intent = Intent(application, mediaServiceClass)
            .setAction(RemoteActions.ACTION_START_SERVICE)
            .putExtra(RemoteActions.ACTION_EXTRA_SEEK_POSITION, seekPosition)
            .putExtra(RemoteActions.ACTION_EXTRA_START_PAUSED, startPaused)
        application.startService(intent)
    }

    open fun invokePausePlay() {
        playlistHandler?.togglePlayPause()
    }

    open fun invokeStop() {
        playlistHandler?.stop()
    }

    open fun invokeNext() {
        playlistHandler?.next()
    }

    open fun invokePrevious() {
        playlistHandler?.previous()
    }

    /** Forgets the playlist. */
    open fun reset() {
        currentPosition = INVALID_POSITION
    }

    fun registerPlaylistListener(listener: PlaylistListener<I>) {
        playlistListeners.add(WeakReference(listener))
    }

    fun unRegisterPlaylistListener(listener: PlaylistListener<I>) {
        playlistListeners.removeAll { it.get() == null || it.get() === listener }
    }

    fun registerProgressListener(listener: ProgressListener) {
        progressListeners.add(WeakReference(listener))
    }

    fun unRegisterProgressListener(listener: ProgressListener) {
        progressListeners.removeAll { it.get() == null || it.get() === listener }
    }

    override fun onPlaylistItemChanged(currentItem: I?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        for (reference in playlistListeners.toList()) {
            if (reference.get()?.onPlaylistItemChanged(currentItem, hasNext, hasPrevious) == true) {
                return true
            }
        }
        return false
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        for (reference in playlistListeners.toList()) {
            if (reference.get()?.onPlaybackStateChanged(playbackState) == true) {
                return true
            }
        }
        return false
    }

    override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean {
        for (reference in progressListeners.toList()) {
            if (reference.get()?.onProgressUpdated(mediaProgress) == true) {
                return true
            }
        }
        return false
    }

    companion object {
        const val INVALID_POSITION = -1
    }
}
