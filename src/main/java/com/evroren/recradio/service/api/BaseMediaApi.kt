/*
 * Shared base for the media APIs that receives ExoMedia player callbacks and forwards each one to
 * the playlist library's MediaStatusListener, passing itself as the API. Until
 * setMediaStatusListener runs, statusListener is null and every forward is skipped, though
 * bufferPercent is still updated.
 */
package com.evroren.recradio.service.api

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener
import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnErrorListener
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener
import com.devbrackets.android.playlistcore.api.MediaPlayerApi
import com.devbrackets.android.playlistcore.listener.MediaStatusListener
import com.evroren.recradio.data.model.BasePlaylistUnit
import timber.log.Timber

abstract class BaseMediaApi : MediaPlayerApi<BasePlaylistUnit>, OnPreparedListener, OnCompletionListener,
OnErrorListener, OnSeekCompletionListener, OnBufferUpdateListener {

    var statusListener: MediaStatusListener<BasePlaylistUnit>? = null
    /**
     * Holds the last percentage from onBufferingUpdate; AudioApi resets it in playItem and reports
     * it as bufferedPercent.
     */
    var bufferPercent = 0
    override fun setMediaStatusListener(listener: MediaStatusListener<BasePlaylistUnit>) {
        statusListener = listener
    }

    override fun onPrepared() {
        statusListener?.onPrepared(this)
    }

    override fun onCompletion() {
        Timber.w("BaseMediaApi: onCompletion: called")
        statusListener?.onCompletion(this)
    }

    override fun onError(e: Exception?): Boolean {
        // Returns false when no listener is set, otherwise the listener's own result.
        return statusListener != null && statusListener!!.onError(this)
    }

    override fun onSeekComplete() {
        Timber.w("BaseMediaApi: onSeekComplete: called")
        statusListener?.onSeekComplete(this)
    }

    override fun onBufferingUpdate(percent: Int) {
        Timber.w("BaseMediaApi: onBufferingUpdate: called: $percent")
        bufferPercent = percent
        statusListener?.onBufferingUpdate(this, percent)
    }
}
