package com.evroren.recradio.chat.api

import android.media.AudioAttributes
import android.media.MediaPlayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Plays one voice message of the chat, from its recorded file or from its address on the chat
 * server. Events come on the main thread.
 */
class AudioPlayer(source: String) {

    private val mediaPlayer = MediaPlayer()

    private val events = PublishSubject.create<PlayerEvent>()

    private var prepared = false

    private var playWhenPrepared = false

    private var progressDisposable: Disposable? = null

    var isPlay: Boolean = false
        private set

    val eventObservable: Observable<PlayerEvent>
        get() = events

    /**
     * Milliseconds; 0 until the source is prepared.
     */
    val duration: Int
        get() = if (prepared) mediaPlayer.duration else 0

    val currentPosition: Int
        get() = if (prepared) mediaPlayer.currentPosition else 0

    init {
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        // Throws when the source can't be opened; AudioPlayerManager then keeps no player for it.
        try {
            mediaPlayer.setDataSource(source)
        } catch (e: Exception) {
            mediaPlayer.release()
            throw e
        }
        mediaPlayer.setOnPreparedListener {
            prepared = true
            if (playWhenPrepared) play()
        }
        mediaPlayer.setOnCompletionListener {
            stopProgress()
            isPlay = false
            mediaPlayer.seekTo(0)
            events.onNext(PlayerEvent.COMPLETE)
        }
        mediaPlayer.setOnErrorListener { _, what, extra ->
            Timber.w("voice message player error %d %d", what, extra)
            stopProgress()
            isPlay = false
            playWhenPrepared = false
            events.onNext(PlayerEvent.COMPLETE)
            true
        }
        mediaPlayer.prepareAsync()
    }

    /**
     * Starts at once, or as soon as the source is prepared.
     */
    fun play() {
        if (!prepared) {
            playWhenPrepared = true
            isPlay = true
            events.onNext(PlayerEvent.PLAY)
            return
        }
        playWhenPrepared = false
        mediaPlayer.start()
        isPlay = true
        events.onNext(PlayerEvent.PLAY)
        startProgress()
    }

    fun pause() {
        if (!isPlay) return
        playWhenPrepared = false
        if (prepared && mediaPlayer.isPlaying) mediaPlayer.pause()
        stopProgress()
        isPlay = false
        events.onNext(PlayerEvent.PAUSE)
    }

    fun release() {
        stopProgress()
        isPlay = false
        mediaPlayer.release()
        events.onComplete()
    }

    /**
     * While playing, the position moves on; the rows redraw their progress on each tick.
     */
    private fun startProgress() {
        stopProgress()
        progressDisposable = Observable.interval(PROGRESS_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { events.onNext(PlayerEvent.PROGRESS) }
    }

    private fun stopProgress() {
        progressDisposable?.dispose()
        progressDisposable = null
    }

    enum class PlayerEvent {
        PLAY, PAUSE, PROGRESS, COMPLETE
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 200L
    }
}
