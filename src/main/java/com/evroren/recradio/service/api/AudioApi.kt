/*
 * Plays audio items through two engines: a framework MediaPlayer for Record items and an ExoMedia
 * AudioPlayer for every other item. lastItem, set by playItem, decides through isRecord() which
 * engine most control calls go to, so it has to change before a new item is prepared. Records are
 * prepared with the blocking prepare() and started by start(true) from the MediaPlayer prepared
 * callback. Other items are loaded with setMedia and started by start(false) in the no-argument
 * onPrepared. Player callbacks reach the status listener through BaseMediaApi.
 */
package com.evroren.recradio.service.api

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import com.devbrackets.android.exomedia.AudioPlayer
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.records.Record
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.play.PlayerTimer
import timber.log.Timber

class AudioApi(private val applicationContext: Context) : BaseMediaApi(),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {

    companion object {

        /**
         * Holds only the instance most recently made by newInstance; instance() returns null until
         * newInstance has run.
         */
        private var currentInstance: AudioApi? = null

        fun instance() = currentInstance

        fun newInstance(context: Context): AudioApi {
            // The application context is kept so the instance does not hold on to a shorter-lived
            // context such as an Activity.
            currentInstance = AudioApi(context.applicationContext)
            return currentInstance!!
        }
    }

    /**
     * Both players are lazy but are touched in init, so they are created while AudioApi is
     * constructed; these delegates must stay declared above init.
     */
    private val audioPlayer: AudioPlayer by lazy { createAudioPlayer(this) }
    private val mediaPlayer: MediaPlayer by lazy { createMediaPlayer(this) }

    var lastItem: BasePlaylistUnit? = null
        private set

    init {
        audioPlayer.setOnPreparedListener(this)
        audioPlayer.setOnCompletionListener(this)
        // ExoMedia callbacks are routed into the BaseMediaApi overrides, some of which this class
        // overrides again.
        audioPlayer.setOnBufferUpdateListener(this)
        audioPlayer.setOnSeekCompletionListener(this)
        audioPlayer.setOnErrorListener(this)

        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnCompletionListener(this)
        // MediaPlayer's seek listener receives the player, so a lambda adapts it to the
        // no-argument onSeekComplete.
        mediaPlayer.setOnSeekCompleteListener { onSeekComplete() }

        // A partial wake lock keeps the CPU running for playback while the screen is off.
        audioPlayer.setWakeLevel(PowerManager.PARTIAL_WAKE_LOCK)
        mediaPlayer.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)

        audioPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build()
        )
        mediaPlayer.setAudioAttributes(
            android.media.AudioAttributes.Builder()
                .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
    }

    fun createAudioPlayer(api: AudioApi): AudioPlayer {
        return AudioPlayer(api.applicationContext)
    }

    fun createMediaPlayer(api: AudioApi): MediaPlayer {
        // The MediaPlayer(Context) constructor exists only from API 34; older versions use the
        // no-argument constructor.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            MediaPlayer(api.applicationContext)
        } else {
            MediaPlayer()
        }
    }

    override fun play() {
        val item = lastItem
        // A Station is prepared again from its URL on every play instead of resuming, while any
        // other item resumes on the engine isRecord() selects.
        if (item is Station) prepareAndPlay(item) else start(isRecord())
    }

    override fun pause() {
        Timber.d("audioApi pause called: ${lastItem is Station}")
        // An item that is neither a Station nor a Record, including null, pauses the AudioPlayer.
        when (lastItem) {
            is Station -> audioPlayer.pause()
            is Record -> {
                mediaPlayer.pause()
            }

            else -> audioPlayer.pause()
        }
    }

    override fun seekTo(@IntRange(from = 0) milliseconds: Long) {
        Timber.d("audioApi seekTo called: $milliseconds; ${isRecord()}")
        if (isRecord()) {
            mediaPlayer.seekTo(milliseconds.toInt())
        } else {
            audioPlayer.seekTo(milliseconds)
        }
        // PlayerTimer gets whole seconds: seeking to 90500 ms sets it to 90.
        PlayerTimer.setTime(milliseconds / 1000)
    }

    @get:IntRange(from = 0)
    override val currentPosition: Long
        get() {
            return if (isRecord()) {
                mediaPlayer.currentPosition.toLong()
            } else {
                audioPlayer.currentPosition
            }
        }

    @get:IntRange(from = 0)
    override val duration: Long
        get() {
            return if (isRecord()) {
                mediaPlayer.duration.toLong()
            } else {
                audioPlayer.duration
            }
        }

    override val isPlaying: Boolean
        get() {
            return if (isRecord()) {
                mediaPlayer.isPlaying
            } else {
                audioPlayer.isPlaying
            }
        }

    override fun playItem(item: BasePlaylistUnit) {
        try {
            // lastItem must be set before preparing, because isRecord() reads it to choose the
            // player. Any exception here is logged and reported through onError.
            lastItem = item
            // The buffer level restarts for each new item, so bufferedPercent does not report the
            // previous item's value.
            bufferPercent = 0
            prepareAndPlay(item)
        } catch (e: Exception) {
            Timber.e("playItemError: be careful! $e")
            onError(e)
        }
    }

    override fun reset() {
        Timber.d("audioApi reset called")
        if (isRecord()) {
            mediaPlayer.reset()
        } else {
            audioPlayer.reset()
        }
    }

    override fun stop() {
        Timber.d("audioApi stop called")
        if (isRecord()) {
            mediaPlayer.stop()
        } else {
            audioPlayer.stop()
        }
    }

    /**
     * Both engines are released, since either may have been used during the session.
     */
    override fun release() {
        Timber.d("audioApi release called")
        mediaPlayer.release()
        audioPlayer.release()
    }

    override val handlesOwnAudioFocus: Boolean
        get() {
            // Returning false leaves audio focus handling to the code that drives this API.
            return false
        }

    override fun setVolume(
        @FloatRange(from = 0.0, to = 1.0) left: Float,
        @FloatRange(from = 0.0, to = 1.0) right: Float
    ) {
        Timber.d("audioApi setVolume called")
        if (isRecord()) {
            mediaPlayer.setVolume(left, right)
        } else {
            // AudioPlayer has only one volume, so the channels are averaged: left 0.2 and right
            // 0.6 give 0.4.
            audioPlayer.volume = (left + right) / 2
        }
    }

    override fun handlesItem(item: BasePlaylistUnit): Boolean {
        // 1 is the audio media type
        return item.mediaType == 1
    }

    /**
     * No buffering listener is registered on the MediaPlayer, so for a Record this stays at the 0
     * set by playItem unless the AudioPlayer reports an update.
     */
    override val bufferedPercent: Int
        get() {
            return bufferPercent
        }

    /**
     * MediaPlayer prepared callback: it notifies the listener, starts the MediaPlayer through
     * start(true), then starts the timer.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        super.onPrepared()
        start(true)
        PlayerTimer.start()
    }

    /**
     * Forwards MediaPlayer completion; AudioPlayer completion reaches BaseMediaApi.onCompletion
     * directly.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        super.onCompletion()
    }

    override fun onError(e: Exception?): Boolean {
        Timber.e("onError: $e")
        return super.onError(e)
    }

    override fun onBufferingUpdate(percent: Int) {
        super.onBufferingUpdate(percent)
        Timber.d("onBufferingUpdate: $percent")
    }

    /**
     * AudioPlayer prepared callback: a PodcastTrack gets its duration from the player, and that
     * duration goes to PlayerTimer before playback starts.
     */
    override fun onPrepared() {
        super.onPrepared()
        val item = lastItem
        if (item is PodcastTrack) {
            item.apply {
                duration = audioPlayer.duration
                PlayerTimer.setTrackTime(audioPlayer.duration, lastItem as BaseTrackPlaylistUnit)
            }
        }
        start(false)
        PlayerTimer.start()
    }

    override fun onSeekComplete() {
        if (lastItem is Record) {
            // After a seek on a Record, playback is started again, before the handler reads the
            // player's state.
            play()
        }
        super.onSeekComplete()
    }

    /**
     * Records are loaded synchronously into the MediaPlayer, and their duration is stored right
     * away; other items only hand their URI to AudioPlayer, which reports readiness later through
     * onPrepared.
     */
    private fun prepareAndPlay(item: BasePlaylistUnit) {
        val mediaUri = getUri(item)

        Timber.d("audioApi prepareAndPlay called: $mediaUri")

        if (isRecord()) {
            mediaPlayer.apply {
                // setDataSource needs the MediaPlayer in its idle state, so reset() must have run
                // after any earlier item; an exception here reaches playItem's catch block.
                setDataSource("$mediaUri")
                // prepare() blocks until the source is ready, and the duration read below is only
                // valid after it returns.
                prepare()
                duration.let {
                    (item as Record).apply {
                        duration = it.toLong()
                        // The duration in milliseconds is stored on the Record and passed to
                        // PlayerTimer.
                        PlayerTimer.setTrackTime(item, duration.toInt())
                    }
                }
            }
        } else {
            audioPlayer.setMedia(mediaUri)
        }
    }

    /**
     * The flag picks the engine to start; when the other engine is still playing, PlayHelper's
     * stop is called first.
     */
    private fun start(fromMediaPlayer: Boolean) {
        if (fromMediaPlayer) {
            if (audioPlayer.isPlaying) {
                PlayHelper.getInstance().stop()
            }
            mediaPlayer.start()
        } else {
            if (mediaPlayer.isPlaying) {
                PlayHelper.getInstance().stop()
            }
            audioPlayer.start()
        }
    }

    /**
     * A Record uses its stored uri; any other item uses downloadedMediaUri when downloaded,
     * otherwise mediaUrl.
     */
    private fun getUri(item: BasePlaylistUnit): Uri? {
        return when (item) {
            is Record -> item.uri
            else -> Uri.parse(
                if (item.downloaded) item.downloadedMediaUri
                else item.mediaUrl
            )
        }
    }

    private fun isRecord(): Boolean {
        return lastItem is Record
    }

}
