package com.evroren.recradio.chat.api

import android.content.Context
import io.reactivex.Observable
import timber.log.Timber

/**
 * Plays the chat's voice messages, one at a time: starting one pauses the others.
 */
class AudioPlayerManager(private val context: Context) {

    private val pool = PlayerPool()

    fun getPlayerById(id: String): AudioPlayer? = pool.get(id)

    /**
     * Makes the message playable: the file recorded here if there is one, else its address on the
     * chat server. A message with neither, or whose source can't be opened, gets no player.
     */
    fun saveData(audio: String?, id: String) {
        if (pool.get(id) != null) return
        val source = AudioHelper.getAudioFile(context, id)?.absolutePath
            ?: audio?.takeIf { it.isNotEmpty() }
            ?: return
        try {
            pool.put(id, AudioPlayer(source))
        } catch (e: Exception) {
            Timber.w(e, "voice message %s can't be played", id)
        }
    }

    fun requestPlay(id: String) {
        val player = pool.get(id) ?: return
        pool.all.filter { it !== player }.forEach { it.pause() }
        player.play()
    }

    fun requestPause(id: String) {
        pool.get(id)?.pause()
    }

    fun allPaused(): Boolean = pool.all.none { it.isPlay }

    fun pause() {
        pool.all.forEach { it.pause() }
    }

    fun destroy() {
        pool.releaseAll()
    }

    fun getPlayerPoolEventObservable(): Observable<AudioPlayer.PlayerEvent> = pool.eventObservable
}
