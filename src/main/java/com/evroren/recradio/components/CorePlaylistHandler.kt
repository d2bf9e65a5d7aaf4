/*
 * Drives playback for a media service built on playlistcore. It picks a player for the
 * PlaylistManager's current item, reacts to that player's status callbacks, and reports state and
 * progress back to the manager. Every state change goes through setPlaybackState, which also
 * rebuilds the media session, the controls and the notification in updateMediaControls, and moves
 * the service into or out of the foreground. A runnable on the main looper polls progress once a
 * second while playing. Audio focus is requested before a start and given up on a non-transient
 * pause, stop, completion and error.
 */
package com.evroren.recradio.components

import android.app.Service
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.devbrackets.android.playlistcore.api.MediaPlayerApi
import com.devbrackets.android.playlistcore.api.ServiceCallbacks
import com.devbrackets.android.playlistcore.components.mediacontrols.DefaultMediaControlsProvider
import com.devbrackets.android.playlistcore.components.mediacontrols.MediaControlsProvider
import com.devbrackets.android.playlistcore.components.mediasession.DefaultMediaSessionProvider
import com.devbrackets.android.playlistcore.components.mediasession.MediaSessionProvider
import com.devbrackets.android.playlistcore.components.notification.DefaultPlaylistNotificationProvider
import com.devbrackets.android.playlistcore.components.notification.PlaylistNotificationProvider
import com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler
import com.devbrackets.android.playlistcore.data.MediaInfo
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.MediaStatusListener
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.service.MediaImageProvider
import com.evroren.recradio.util.manager.PlaylistManager
import timber.log.Timber

/**
 * Runs playback inside MediaService: hands the manager's current item to the first player that
 * handles it, follows that player's callbacks, publishes the playback state and progress to the
 * PlaylistManager, keeps audio focus, and keeps the notification, media session and media
 * controls in step (the service is in the foreground while something plays).
 *
 * On completion the item repeats when the manager's repeat is on, else the next item plays, else
 * playback stops.
 */
class CorePlaylistHandler private constructor(
    private val context: Context,
    private val serviceClass: Class<out Service>,
    private val playlistManager: PlaylistManager,
    private val imageProvider: MediaImageProvider,
    private val notificationProvider: PlaylistNotificationProvider,
    private val mediaSessionProvider: MediaSessionProvider,
    private val mediaControlsProvider: MediaControlsProvider,
) : PlaylistHandler<BasePlaylistUnit>(playlistManager.mediaPlayers),
    MediaStatusListener<BasePlaylistUnit>,
    NotificationUpdater,
    AudioManager.OnAudioFocusChangeListener {

    /**
     * One MediaInfo is reused for every update; updateMediaControls overwrites each field it
     * passes on.
     */
    private val mediaInfo = MediaInfo()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null when the service is unavailable; requestAudioFocus then returns true, so playback
     * proceeds without focus.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private var focusRequest: AudioFocusRequest? = null
    /**
     * Tracks whether focus is held. abandonAudioFocus does nothing while it is false, and
     * requestAudioFocus does not ask again while it is true.
     */
    private var hasAudioFocus = false
    /**
     * Set only by a transient loss, so only a pause of that kind resumes when focus returns.
     */
    private var pausedForFocusLoss = false

    private var serviceCallbacks: ServiceCallbacks? = null
    /**
     * Set by startItemPlayback and cleared by stop and tearDown. A null player makes play() start
     * the current item from the beginning.
     */
    private var currentMediaPlayer: MediaPlayerApi<BasePlaylistUnit>? = null
    private var currentItem: BasePlaylistUnit? = null
    /**
     * Used up in onPrepared: a position above 0 is sought to, and a pending pause is applied once
     * the player is ready.
     */
    private var seekOnPrepared = 0L
    private var pauseOnPrepared = false
    /**
     * True when startSeek paused a playing player; onSeekComplete resumes it and clears the flag.
     */
    private var pausedForSeek = false
    /**
     * Whether runAsForeground has been called since the last endForeground, so the foreground is
     * ended only once per switch.
     */
    private var foreground = false

    /**
     * Publishes progress and then posts itself again after PROGRESS_INTERVAL_MS, so it runs once a
     * second until its callbacks are removed.
     */
    private val progressPoll = object : Runnable {
        override fun run() {
            publishProgress()
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /**
     * Until this is called, foreground changes and stopping the service have no effect, because
     * each call goes through the nullable callbacks.
     */
    override fun setup(serviceCallbacks: ServiceCallbacks) {
        this.serviceCallbacks = serviceCallbacks
    }

    /**
     * Unlike stop(), this neither stops the player nor changes the playback state. It drops
     * references, releases the session and removes the notification. Clearing serviceCallbacks
     * turns later foreground and stop calls into no-ops.
     */
    override fun tearDown() {
        stopProgressPoll()
        abandonAudioFocus()
        currentMediaPlayer = null
        currentItem = null
        mediaSessionProvider.get().release()
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        foreground = false
        serviceCallbacks = null
    }

    override fun play() {
        val player = currentMediaPlayer
        if (player == null) {
            // With no current player, the manager's current item starts from position 0, and focus
            // is requested inside startItemPlayback.
            startItemPlayback(0, false)
            return
        }
        // Without focus nothing plays, and the state stays as it was.
        if (!requestAudioFocus()) return
        // An explicit play clears any resume still pending from a transient focus loss.
        pausedForFocusLoss = false
        player.play()
        setPlaybackState(PlaybackState.PLAYING)
        startProgressPoll()
    }

    override fun pause(transient: Boolean) {
        currentMediaPlayer?.pause()
        // Polling stops, but one last update records the position where playback paused.
        stopProgressPoll()
        publishProgress()
        // A transient pause keeps focus so that a later gain can resume; pause(false) gives it up.
        if (!transient) abandonAudioFocus()
        setPlaybackState(PlaybackState.PAUSED)
    }

    override fun togglePlayPause() {
        // Either the recorded state or the player's own flag counts as playing, so a player that
        // started without a state change still pauses.
        if (currentPlaybackState == PlaybackState.PLAYING || currentMediaPlayer?.isPlaying == true) {
            pause(false)
        } else {
            play()
        }
    }

    /**
     * Stops the player, leaves the foreground and lets the service end; the playlist is kept, so
     * the next play starts the service again at the same item.
     */
    override fun stop() {
        currentMediaPlayer?.stop()
        stopProgressPoll()
        abandonAudioFocus()
        // STOPPED is published while currentItem is still set, because updateMediaControls returns
        // at once when it is null.
        setPlaybackState(PlaybackState.STOPPED)
        currentMediaPlayer = null
        currentItem = null
        foreground = false
        serviceCallbacks?.endForeground(true)
        // Cancelled here as well, since the STOPPED update above posted the notification again.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        serviceCallbacks?.stop()
    }

    override fun next() {
        // At the end of the list this does nothing. onCompletion checks availability itself before
        // calling.
        if (!playlistManager.isNextAvailable) return
        playlistManager.next()
        startItemPlayback(0, false)
    }

    override fun previous() {
        if (!playlistManager.isPreviousAvailable) return
        playlistManager.previous()
        startItemPlayback(0, false)
    }

    override fun startSeek() {
        if (currentMediaPlayer?.isPlaying == true) {
            // Only a player that was playing is marked to resume after the seek.
            pausedForSeek = true
            currentMediaPlayer?.pause()
        }
        setPlaybackState(PlaybackState.SEEKING)
    }

    override fun seek(positionMillis: Long) {
        val player = currentMediaPlayer ?: return
        // The player reports the end of the seek through onSeekComplete, which sets the state that
        // follows.
        setPlaybackState(PlaybackState.SEEKING)
        player.seekTo(positionMillis)
    }

    override fun startItemPlayback(positionMillis: Long, startPaused: Boolean) {
        val item = playlistManager.currentItem
        // An empty playlist stops playback and the service altogether.
        if (item == null) {
            stop()
            return
        }
        // Players are tried in list order, and the first whose handlesItem accepts the item is
        // used.
        val player = mediaPlayers.firstOrNull { it.handlesItem(item) }
        if (player == null) {
            Timber.w("no player handles %s", item)
            setPlaybackState(PlaybackState.ERROR)
            return
        }
        // As in play(): nothing starts without audio focus, asked for the player about to start.
        if (!startPaused && !requestAudioFocus(player)) return
        // Polling stops while the new item loads; onPrepared starts it again.
        stopProgressPoll()
        // A different player is stopped before the new one takes over. The same player is reused
        // for its next item without a stop.
        if (currentMediaPlayer != null && currentMediaPlayer !== player) {
            currentMediaPlayer?.stop()
        }
        currentMediaPlayer = player
        currentItem = item
        seekOnPrepared = positionMillis
        pauseOnPrepared = startPaused
        pausedForSeek = false
        // Status callbacks from this player now reach this handler; the identity checks in the
        // callbacks ignore any other player.
        player.setMediaStatusListener(this)

        setPlaybackState(PlaybackState.RETRIEVING)
        // The manager learns of the new item and its neighbours before loading starts.
        playlistManager.onPlaylistItemChanged(
            item, playlistManager.isNextAvailable, playlistManager.isPreviousAvailable
        )
        imageProvider.updateImages(item)
        player.playItem(item)
        // playItem may report back at once through onPrepared or onError. PREPARING is set only if
        // no such callback has already moved the state on.
        if (currentPlaybackState == PlaybackState.RETRIEVING) {
            setPlaybackState(PlaybackState.PREPARING)
        }
    }

    override fun updateMediaControls() {
        // Nothing is shown before an item has started, or after stop and tearDown.
        val item = currentItem ?: return
        mediaInfo.playlistItem = item
        mediaInfo.notificationId = NOTIFICATION_ID
        mediaInfo.playbackState = currentPlaybackState
        mediaInfo.mediaState.isPlaying = currentPlaybackState == PlaybackState.PLAYING
        // Retrieving, preparing and seeking all show as loading.
        mediaInfo.mediaState.isLoading = currentPlaybackState == PlaybackState.RETRIEVING ||
                currentPlaybackState == PlaybackState.PREPARING ||
                currentPlaybackState == PlaybackState.SEEKING
        mediaInfo.mediaState.isNextEnabled = playlistManager.isNextAvailable
        mediaInfo.mediaState.isPreviousEnabled = playlistManager.isPreviousAvailable
        mediaInfo.appIcon = imageProvider.notificationIconRes
        mediaInfo.artwork = imageProvider.remoteViewArtwork
        mediaInfo.largeNotificationIcon = imageProvider.largeNotificationImage
        mediaInfo.playbackPositionMs = currentMediaProgress.position
        mediaInfo.playbackDurationMs = currentMediaProgress.duration

        val mediaSession = mediaSessionProvider.get()
        mediaSessionProvider.update(mediaInfo)
        mediaControlsProvider.update(mediaInfo, mediaSession)
        val notification = notificationProvider.buildNotification(mediaInfo, mediaSession, serviceClass)

        // Playing or loading keeps the service in the foreground. For example, PAUSED leaves the
        // foreground but still posts the notification.
        val active = mediaInfo.mediaState.isPlaying || mediaInfo.mediaState.isLoading
        if (active) {
            serviceCallbacks?.runAsForeground(NOTIFICATION_ID, notification)
            foreground = true
        } else {
            // endForeground(false) runs only on the switch out of the foreground, not on every
            // update while paused.
            if (foreground) {
                serviceCallbacks?.endForeground(false)
                foreground = false
            }
            // A SecurityException while posting is logged, and the playback state is left as it
            // is.
            try {
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
            } catch (e: SecurityException) {
                Timber.w(e, "notification not posted")
            }
        }
    }

    /**
     * The station's now-playing track changed: the cover and texts are shown anew.
     */
    override fun updateNotificationDataOnTrackUpdate() {
        val item = currentItem ?: return
        imageProvider.updateImages(item)
        updateMediaControls()
    }

    override fun onPrepared(mediaPlayer: MediaPlayerApi<BasePlaylistUnit>) {
        // Callbacks from a player that is no longer current are dropped, here and in the other
        // status callbacks.
        if (mediaPlayer !== currentMediaPlayer) return
        // Example: startItemPlayback(30000, true) seeks to 30 s here, then pauses and ends in
        // PAUSED without starting the poll.
        if (seekOnPrepared > 0) {
            mediaPlayer.seekTo(seekOnPrepared)
            seekOnPrepared = 0
        }
        if (pauseOnPrepared) {
            pauseOnPrepared = false
            mediaPlayer.pause()
            setPlaybackState(PlaybackState.PAUSED)
            return
        }
        setPlaybackState(PlaybackState.PLAYING)
        startProgressPoll()
    }

    override fun onBufferingUpdate(mediaPlayer: MediaPlayerApi<BasePlaylistUnit>, percent: Int) {
        if (mediaPlayer !== currentMediaPlayer) return
        publishProgress()
    }

    override fun onSeekComplete(mediaPlayer: MediaPlayerApi<BasePlaylistUnit>) {
        if (mediaPlayer !== currentMediaPlayer) return
        if (pausedForSeek) {
            pausedForSeek = false
            mediaPlayer.play()
        }
        // The new state follows what the player reports after the seek, whether or not it was
        // resumed.
        setPlaybackState(if (mediaPlayer.isPlaying) PlaybackState.PLAYING else PlaybackState.PAUSED)
        publishProgress()
    }

    override fun onCompletion(mediaPlayer: MediaPlayerApi<BasePlaylistUnit>) {
        if (mediaPlayer !== currentMediaPlayer) return
        // Repeat comes before next: with repeat on, the same item restarts from 0 even when a next
        // item exists.
        when {
            playlistManager.isRepeat() -> startItemPlayback(0, false)
            playlistManager.isNextAvailable -> next()
            else -> {
                // Unlike stop(), the player, the item and the service are kept. The STOPPED update
                // only leaves the foreground and posts the notification.
                stopProgressPoll()
                publishProgress()
                abandonAudioFocus()
                setPlaybackState(PlaybackState.STOPPED)
            }
        }
    }

    override fun onError(mediaPlayer: MediaPlayerApi<BasePlaylistUnit>): Boolean {
        // Returns true for the current player only; an error from any other player is left
        // unhandled here.
        if (mediaPlayer !== currentMediaPlayer) return false
        stopProgressPoll()
        abandonAudioFocus()
        setPlaybackState(PlaybackState.ERROR)
        return true
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Full volume comes back after ducking, and playback resumes only if a transient loss
            // paused it.
            AudioManager.AUDIOFOCUS_GAIN -> {
                hasAudioFocus = true
                currentMediaPlayer?.setVolume(1f, 1f)
                if (pausedForFocusLoss) {
                    pausedForFocusLoss = false
                    play()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // pause(true) keeps hasAudioFocus set, so the play() on the later gain does not
                // ask for focus again.
                if (currentPlaybackState == PlaybackState.PLAYING) {
                    pausedForFocusLoss = true
                    pause(true)
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Playback goes on at a tenth of full volume until the gain restores it.
                currentMediaPlayer?.setVolume(DUCK_VOLUME, DUCK_VOLUME)
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                // Cleared before pause(false), so the abandon step inside pause returns at once.
                // pausedForFocusLoss stays false, so a later gain does not resume.
                hasAudioFocus = false
                if (currentPlaybackState == PlaybackState.PLAYING) pause(false)
            }
        }
    }

    /**
     * The single path for state changes, so the base class's currentPlaybackState, the manager and
     * the notification all get the same value.
     */
    private fun setPlaybackState(state: PlaybackState) {
        currentPlaybackState = state
        playlistManager.onPlaybackStateChanged(state)
        updateMediaControls()
    }

    private fun publishProgress() {
        // Without a player there is nothing to read, so the manager keeps its last progress.
        val player = currentMediaPlayer ?: return
        currentMediaProgress.update(player.currentPosition, player.bufferedPercent, player.duration)
        playlistManager.onProgressUpdated(currentMediaProgress)
    }

    private fun startProgressPoll() {
        // Removing first keeps at most one poll chain queued, however often the poll is started.
        mainHandler.removeCallbacks(progressPoll)
        mainHandler.post(progressPoll)
    }

    private fun stopProgressPoll() {
        mainHandler.removeCallbacks(progressPoll)
    }

    /**
     * A player that handles its own focus is left alone; otherwise playback goes on only with
     * focus granted.
     */
    private fun requestAudioFocus(player: MediaPlayerApi<BasePlaylistUnit>? = currentMediaPlayer): Boolean {
        // A player that handles its own focus, or focus already held, returns true without asking
        // the system.
        if (player?.handlesOwnAudioFocus == true || hasAudioFocus) return true
        val manager = audioManager ?: return true
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is built once and kept, so abandonAudioFocusRequest later releases the
            // same request.
            val request = focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setOnAudioFocusChangeListener(this, mainHandler)
                .build()
                .also { focusRequest = it }
            manager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            manager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
        // Any answer other than granted counts as refused, and the caller does not start playback.
        hasAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return hasAudioFocus
    }

    private fun abandonAudioFocus() {
        if (!hasAudioFocus) return
        hasAudioFocus = false
        val manager = audioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { manager.abandonAudioFocusRequest(it) }
        } else {
            @Suppress("DEPRECATION")
            manager.abandonAudioFocus(this)
        }
    }

    /**
     * Builds the handler; providers not set fall back to playlistcore's defaults.
     */
    class Builder(
        private val context: Context,
        private val serviceClass: Class<out Service>,
        private val playlistManager: PlaylistManager,
        private val imageProvider: MediaImageProvider,
    ) {
        /**
         * Left null unless set; build() substitutes playlistcore's default providers.
         */
        private var notificationProvider: PlaylistNotificationProvider? = null
        private var mediaSessionProvider: MediaSessionProvider? = null
        private var mediaControlsProvider: MediaControlsProvider? = null

        fun setNotificationProvider(provider: PlaylistNotificationProvider) = apply {
            notificationProvider = provider
        }

        fun setMediaSessionProvider(provider: MediaSessionProvider) = apply {
            mediaSessionProvider = provider
        }

        fun setMediaControlsProvider(provider: MediaControlsProvider) = apply {
            mediaControlsProvider = provider
        }

        fun build(): CorePlaylistHandler = CorePlaylistHandler(
            context,
            serviceClass,
            playlistManager,
            imageProvider,
            notificationProvider ?: DefaultPlaylistNotificationProvider(context),
            mediaSessionProvider ?: DefaultMediaSessionProvider(context, serviceClass),
            mediaControlsProvider ?: DefaultMediaControlsProvider(context),
        )
    }

    companion object {
        /**
         * The same id is used for the foreground notification and the posted one, so each update
         * replaces the last and a single cancel removes it.
         */
        const val NOTIFICATION_ID = 1564
        private const val PROGRESS_INTERVAL_MS = 1000L
        private const val DUCK_VOLUME = 0.1f
    }
}
