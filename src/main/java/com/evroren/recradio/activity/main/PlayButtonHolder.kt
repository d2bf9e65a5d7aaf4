/*
 * Runs the mini player bar at the bottom of the main screen. It slides the bar in or out, shows
 * the current station, podcast, record or ad, drives a seek bar from playback progress and blinks
 * a recording indicator. The init block binds the views, then registers listeners with PlayHelper,
 * MetaManager, RecordManager and BarsHeightHelper. Their callbacks feed setPlayItem,
 * updateAddStateUI, updateRecentlyListened and updateProgress, which share currentStation,
 * progress, the duration and position maps, and latestTrack. The owner must call onDestroy to
 * unregister those listeners and stop the blink loop.
 */
package com.evroren.recradio.activity.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView
import butterknife.ButterKnife

import com.devbrackets.android.playlistcore.data.MediaProgress
import com.evroren.recradio.ad.AdController
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.meta.MetaTrack
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.records.Record
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.extensions.loadImage
import com.evroren.recradio.extensions.loadTrackImageWithDefault
import com.evroren.recradio.extensions.setScrollText
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.AnimationFactory
import com.evroren.recradio.util.BarsHeightHelper
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio.util.PlayButtonHelper
import com.evroren.recradio.util.PxDpConvertHelper
import com.evroren.recradio.util.SharedPrefsHelper
import com.evroren.recradio.util.TrackProgressConverter
import com.evroren.recradio.util.manager.MetaManager
import com.evroren.recradio.util.manager.record.RecordManager
import com.evroren.recradio2.R

import kotlin.math.max

import com.evroren.recradio.coreui.utils.OnSwipeTouchListener

/**
 * The view passed in must contain every id bound below, because ButterKnife.bind runs first in
 * init. The listener is told when the user opens the full player.
 */
@SuppressLint("NonConstantResourceId")
class PlayButtonHolder(
    view: View,
    private val listener: Listener
) {
    @BindView(R.id.player_holder)
    lateinit var player: View

    @BindView(R.id.cover_image_view)
    lateinit var coverImageView: AppCompatImageView

    @BindView(R.id.title_text_view)
    lateinit var title: AppCompatTextView

    @BindView(R.id.subtitle_text_view)
    lateinit var subtitle: AppCompatTextView

    @BindView(R.id.radio_text_view)
    lateinit var radio: AppCompatTextView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.rec_image_view)
    lateinit var recImageView: AppCompatImageView

    @BindView(R.id.play_btn)
    lateinit var playBtn: AppCompatImageButton

    @BindView(R.id.seek_bar)
    lateinit var seekBar: AppCompatSeekBar

    @BindView(R.id.play_button_station_card_view)
    lateinit var playButtonStationCardView: View

    /**
     * The item that the play button restarts when nothing is playing. The play callback sets it
     * for Station, PodcastTrack and Record items, and updateAddStateUI fills it after an ad only
     * if it is still null.
     */
    var currentStation: BasePlaylistUnit? = null

    private var playButtonAnimation: AnimatorSet? = null
    private var animatorSetRecBlink: AnimatorSet? = null

    private val context: Context get() = player.context

    /**
     * The last value written to the seek bar. It is kept between updates, so a tick with no usable
     * progress writes the previous value again.
     */
    private var progress = 0
    /**
     * This is always true, so updateProgress pushes every value to the seek bar.
     */
    private val seekTracking = true
    /**
     * Keyed by playlist item, but the progress listener clears both maps on every tick, so each
     * map holds at most the current item.
     */
    private val mediaDuration = HashMap<BaseTrackPlaylistUnit, Long>()
    private val mediaPosition  = HashMap<BaseTrackPlaylistUnit, Long>()

    /**
     * TranslationY targets for the bar: 0 shows it in place, and the hide value set in
     * setupPlayButton pushes it down off screen.
     */
    private var playButtonPositionShow = 0
    private var playButtonPositionHide = 0
    private var latestTrack: Track? = null

    /**
     * Recomputes the margins and the show and hide offsets whenever the navigation bar height
     * changes.
     */
    private val navigationBarHeightChangeListener =
        object : BarsHeightHelper.NavigationBarHeightChangeListener {
            override fun changed() {
                setupPlayButton()
            }
        }

    private val metaManagerListener: MetaManager.Listener = object : MetaManager.Listener {
        override fun onTracksUpdated() {
            updateRecentlyListened()
        }
    }

    private val playHelperListener: PlayHelper.Listener = object : PlayHelper.Listener {
        override fun pause(isAd: Boolean) {
            playBtn.setImageResource(R.drawable.ic_play_big)
        }

        // Ads show the bar without a seek bar. Station, PodcastTrack and Record items become
        // currentStation and are rendered, with the seek bar shown only when the item is not a
        // stream. Any other item type hides the bar.
        override fun play(item: BasePlaylistUnit, isAd: Boolean) {
            playBtn.setImageResource(R.drawable.ic_pause)
            if (isAd) {
                showPlayerHolder(true)
                seekBar.visibility = View.GONE
            } else if (item is Station || item is PodcastTrack || item is Record) {
                currentStation = item
                showPlayerHolder(true)
                setPlayItem(item)
                updateRecentlyListened()
                seekBar.visibility = if (!item.isStreamItem()) View.VISIBLE else View.GONE
            } else {
                showPlayerHolder(false)
            }
        }

        override fun stop(isAd: Boolean) {
            playBtn.setImageResource(R.drawable.ic_play_big)
        }
    }

    /**
     * Sets a 50dp bottom margin and builds the hide offset as the bottom margin plus the button
     * width plus the smallest margin. For example, 16 + 56 + 4 gives the bar a translationY of 76
     * px when hidden.
     */
    private fun setupPlayButton() {
        (player.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(0, 0, 0, PxDpConvertHelper.dpToPx(50f, context).toInt())
        BarsHeightHelper.addNavigationBarHeightChangeListener(navigationBarHeightChangeListener)
        playButtonPositionShow = 0
        playButtonPositionHide = (PlayButtonHelper.getMarginBottom(context) +
                                  PlayButtonHelper.getWidth(context) +
                                  context.resources.getDimensionPixelSize(R.dimen.margin_smallest))
        playBtn.setOnClickListener { onPlayButtonClick(it) }

        // A swipe up and a plain tap on the card both open the full player.
        playButtonStationCardView.setOnTouchListener(object : OnSwipeTouchListener(context) {
            override fun onSwipeTop() {
                openPlayerFragment()
            }

            override fun onClickListener() {
                openPlayerFragment()
            }
        })
    }

    /**
     * During an ad the button only toggles pause and resume, based on AdController.isPaused. When
     * nothing is playing it replays currentStation. Otherwise it pauses and stores false in the
     * current-track status for a stream item with no ad state, and true in every other case.
     */
    private fun onPlayButtonClick(view: View) {
        if (PlayHelper.getInstance().isPlayingAd) {
            if (AdController.getInstance().isPaused) {
                PlayHelper.getInstance().resume()
            } else {
                PlayHelper.getInstance().pause()
            }
        } else if (!PlayHelper.getInstance().isPlaying || PlayHelper.getInstance()
                .isPlayingAd
        ) {
            playCurrentStation()
        } else {
            SharedPrefsHelper.setStatusCurrentTrack(false)
            if (currentStation?.isStreamItem() == true && PlayHelper.getInstance()
                    .getAdState() == null
            ) {
                PlayHelper.getInstance().pause()
            } else {
                SharedPrefsHelper.setStatusCurrentTrack(true)
                PlayHelper.getInstance().pause()
            }
        }
    }

    private fun setupSeekBar() {
        // Fixes the range at 0 to 1000. updateProgress writes the converter's result straight into
        // seekBar.progress, and ProgressBar clamps that value to this range.
        seekBar.max = 1000
    }

    /**
     * Returns 0 when no duration has been recorded for this exact item, for example before the
     * first progress tick or after the current item changes.
     */
    private fun getDuration(trackItem: BaseTrackPlaylistUnit?): Long {
        return if (mediaDuration.isEmpty() || trackItem == null || !mediaDuration.containsKey(
                trackItem
            )
        ) 0 else mediaDuration[trackItem]!!
    }

    private fun playCurrentStation() {
        val currentStation = currentStation
        if (currentStation != null) {
            // Starts currentStation within the current playlist, so playback can continue to the
            // neighbouring items.
            PlayHelper.getInstance().play(currentStation, latestItemsList)
        }
    }

    /**
     * Falls back to the list saved before an ad when PlayHelper's own list is empty, so a replay
     * after an ad keeps its playlist.
     */
    private val latestItemsList: List<BasePlaylistUnit>
        get() {
            var mediaItems: List<BasePlaylistUnit> =
                PlayHelper.getInstance().items
            if (mediaItems.isEmpty()) {
                mediaItems = PlayHelper.getInstance().latestItemsAfterTheAd
            }
            return mediaItems
        }

    private fun clickFun() {
        val adState = PlayHelper.getInstance().getAdState()
        if (adState != null) {
            IntentHelper.openAd(context, adState)
            return
        }
        if (PlayHelper.getInstance().isPlaying) {
            listener.click()
            SharedPrefsHelper.setStatusCurrentTrack(false)
        } else {
            PlayHelper.getInstance().pause()
            SharedPrefsHelper.setStatusCurrentTrack(true)
            listener.click()
        }
    }

    /**
     * Notifies the owner first, then stores false in the current-track status.
     */
    private fun openPlayerFragment() {
        listener.click()
        SharedPrefsHelper.setStatusCurrentTrack(false)
    }

    private fun cancelLatestTrack() {
        latestTrack = null
    }

    /**
     * Cancels any running slide first, so two translations never fight over translationY. With
     * animate set to false the bar jumps straight to its position, which init uses for the initial
     * state.
     */
    @Suppress("SameParameterValue")
    private fun showPlayerHolder(show: Boolean, animate: Boolean = true) {
        stopPlayButtonAnimation()
        if (animate) {
            playButtonAnimation =
                if (show) {
                    AnimationFactory.getTranslationYAnimation(player, playButtonPositionShow)
                } else {
                    AnimationFactory.getTranslationYAnimation(player, playButtonPositionHide)
                }
            playButtonAnimation?.start()
        } else {
            if (show) {
                player.translationY = playButtonPositionShow.toFloat()
            } else {
                player.translationY = playButtonPositionHide.toFloat()
            }
        }
    }

    private fun stopPlayButtonAnimation() {
        if (playButtonAnimation != null) {
            playButtonAnimation?.cancel()
            playButtonAnimation = null
        }
    }

    /**
     * While an ad is playing this shows the ad UI instead of the item. Otherwise the title and
     * subtitle prefer PlayHelper's current item's album and artist and fall back to the
     * MetaManager track's song and artist. Only stream items show the current item's title in the
     * radio line.
     */
    private fun setPlayItem(item: BasePlaylistUnit?) {
        val adState = PlayHelper.getInstance().getAdState()
        if (adState != null && AdController.getInstance().isPlaying) {
            updateAddStateUI(false)
        } else if (item != null) {
            SharedPrefsHelper.getTrack()
            getMetaTrack(item)?.track?.song
            getAlbum(item)
            getArtist(item)
            loadTrackImageWithDefault(coverImageView, item.thumbnailUrl)
            if (currentStation?.isStreamItem() == true) {
                PlayHelper.getInstance().currentItem?.let {
                    SharedPrefsHelper.saveTrack(it)
                }
                title.text = PlayHelper.getInstance().currentItem?.album
                    ?: getMetaTrack(item)?.track?.song
                subtitle.text = PlayHelper.getInstance().currentItem?.artist
                    ?: getMetaTrack(item)?.track?.artist
                radio.text = PlayHelper.getInstance().currentItem?.title
                radio.visibility = View.VISIBLE
            } else {
                PlayHelper.getInstance().currentItem?.let {
                    SharedPrefsHelper.saveTrack(it)
                }
                title.text = PlayHelper.getInstance().currentItem?.album
                    ?: getMetaTrack(item)?.track?.song
                subtitle.text = PlayHelper.getInstance().currentItem?.artist
                    ?: getMetaTrack(item)?.track?.artist
                radio.visibility = View.GONE
            }
            // The status is cleared only for non-stream items; a null currentStation leaves it
            // unchanged.
            if (currentStation?.isStreamItem() == false) {
                SharedPrefsHelper.setStatusCurrentTrack(false)
            }
            // Empty text hides its row, so a track with no artist collapses the subtitle.
            title.visibility = if (title.text.isNotEmpty()) View.VISIBLE else View.GONE
            subtitle.visibility = if (subtitle.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Looks up the MetaManager track by the unit's id, and returns null when the unit or its id is
     * null.
     */
    fun getMetaTrack(unit: BasePlaylistUnit?): MetaTrack? {
        return unit?.id?.let { MetaManager.getTrack(it) }
    }

    fun getAlbum(unit: BasePlaylistUnit?): String? {
        return getMetaTrack(unit)?.track?.song
    }

    fun getArtist(unit: BasePlaylistUnit?): String? {
        return getMetaTrack(unit)?.track?.artist
    }

    /**
     * Shows or hides the recording indicator; the blink animation keeps running either way.
     */
    private fun setRec(show: Boolean) {
        recImageView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun startBlinkAnimation() {
        stopBlinkAnimation()
        animatorSetRecBlink = AnimationFactory.getBlinkAnimation(recImageView)
        animatorSetRecBlink?.addListener(object : Animator.AnimatorListener {
            var cancel = false
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Restart the blink loop unless it was cancelled or the view is gone
                if (!cancel) {
                    if (animatorSetRecBlink != null && recImageView.isAttachedToWindow) {
                        animatorSetRecBlink?.start()
                    }
                }
            }
            // Android calls onAnimationCancel before onAnimationEnd when an animator is cancelled,
            // so this flag stops stopBlinkAnimation's cancel from restarting the loop.
            override fun onAnimationCancel(animation: Animator) {
                cancel = true
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSetRecBlink?.start()
    }

    private fun stopBlinkAnimation() {
        if (animatorSetRecBlink != null) {
            animatorSetRecBlink?.cancel()
            animatorSetRecBlink = null
        }
    }

    /**
     * A state change only refreshes the UI while an ad is playing. The end of an ad restores the
     * item that plays after it.
     */
    private val addHelperListener: PlayHelper.AdListener = object : PlayHelper.AdListener {
        override fun adStateWasChanged() {
            if (PlayHelper.getInstance().isPlayingAd) {
                updateAddStateUI(false)
            }
        }

        override fun adStarted() {
            updateAddStateUI(false)
        }

        override fun adFinished() {
            updateAddStateUI(true)
        }
    }

    /**
     * After an ad, this saves the item that plays next, takes it as currentStation only if none is
     * set, renders it and re-enables the play button. During an ad it shows the banner, the title
     * with time and the text when ad state exists, or a fixed label with an empty subtitle when it
     * does not.
     */
    private fun updateAddStateUI(isAfterAd: Boolean) {
        val adState = PlayHelper.getInstance().getAdState()
        if (isAfterAd) {
            PlayHelper.getInstance().afterAdItem?.let {
                SharedPrefsHelper.saveTrack(it)
            }
            if (currentStation == null) {
                currentStation = PlayHelper.getInstance().afterAdItem
            }
            setPlayItem(PlayHelper.getInstance().afterAdItem)
            playBtn.isEnabled = true
        } else if (adState != null) {
            loadImage(coverImageView, adState.bannerUrl)
            setScrollText(title, adState.titleWithTime, true)
            setScrollText(subtitle, adState.text, true)
            radio.visibility = View.GONE
        } else {
            setScrollText(title, "Реклама", true)
            setScrollText(subtitle, "", true)
            radio.visibility = View.GONE
        }
    }

    /**
     * Records duration and position only for track items, clamping a negative position to 0. It
     * calls updateProgress on every tick, so the seek bar is refreshed even for non-track items.
     */
    private val playHelperMediaProgressListener = PlayHelper.MediaProgressListener { progress, _ ->
        val currentItem = PlayHelper.getInstance().currentItem
        if (currentItem is BaseTrackPlaylistUnit) {
            val duration: Long = progress.duration

            // Only the current item's duration and position are kept
            mediaDuration.clear()
            mediaPosition.clear()
            mediaDuration[currentItem] = duration
            mediaPosition[currentItem] = max(0L, progress.position)
        }
        updateProgress(progress)
    }

    /**
     * Recomputes progress only for a non-null tick while the current item is a track unit. In
     * every other case the previous value is written again. When no duration is recorded for the
     * item, 0 is passed to the converter as the duration.
     */
    private fun updateProgress(progress: MediaProgress?) {
            if (progress != null) {
                val position = max(0L, progress.position)
                val currentItem = PlayHelper.getInstance().currentItem
                if (currentItem is BaseTrackPlaylistUnit) {
                    this.progress = TrackProgressConverter.convertToProgress(
                        position,
                        getDuration(currentItem)
                    )
                }
            }
            if (seekTracking) {
                seekBar.progress = this.progress
            }
    }

    /**
     * Mirrors RecordManager's recording flag onto the indicator.
     */
    private val recordManagerListener =
        RecordManager.Listener { record ->
            setRec(record)
        }

    /**
     * Order matters here. Views must be bound before anything touches them, and setupPlayButton
     * must compute the hide offset before showPlayerHolder uses it. The initial playing state is
     * then applied without animation.
     */
    init {
        ButterKnife.bind(this, view)
        setupPlayButton()
        startBlinkAnimation()
        setupSeekBar()
        MetaManager.addListener(metaManagerListener)
        PlayHelper.getInstance().addListener(playHelperListener)
        PlayHelper.getInstance().addAdListener(addHelperListener)
        PlayHelper.getInstance().addMediaProgressListener(playHelperMediaProgressListener)
        RecordManager.getInstance().addListener(recordManagerListener)
        showPlayerHolder(PlayHelper.getInstance().isPlaying(), false)
        setPlayItem(PlayHelper.getInstance().currentItem)
        setRec(RecordManager.getInstance().isRecording)
        BarsHeightHelper.addNavigationBarHeightChangeListener(navigationBarHeightChangeListener)
    }

    /**
     * Clears latestTrack during ads or when playback comes from the recently-listened list.
     * Otherwise it takes the Track item directly, or renders and saves a Station's meta track when
     * it has one, before deciding whether to remember the result.
     */
    private fun updateRecentlyListened() {
        if (PlayHelper.getInstance().isPlayingAd || PlayHelper.getInstance()
                .isFromRecentlyListened
        ) {
            cancelLatestTrack()
        } else {
            var track: Track? = null
            var metaTrack: MetaTrack? = null
            val currentItem = PlayHelper.getInstance().currentItem
            // Items that are neither a Track nor a Station leave both track and metaTrack null,
            // which ends with latestTrack cleared.
            when (currentItem) {
                is Track -> {
                    track = currentItem
                }
                is Station -> {
                    metaTrack = currentItem.metaTrack
                    if (metaTrack != null) {
                        SharedPrefsHelper.saveTrack(metaTrack)
                        loadTrackImageWithDefault(
                            coverImageView,
                            metaTrack.track.thumbnailUrl
                        )
                        title.text =
                            metaTrack.track.album ?: getMetaTrack(currentItem)?.track?.song
                        subtitle.text =
                            metaTrack.track.artist ?: getMetaTrack(currentItem)?.track?.artist
                        title.visibility =
                            if (title.text.isNotEmpty()) View.VISIBLE else View.GONE
                        subtitle.visibility =
                            if (subtitle.text.isNotEmpty()) View.VISIBLE else View.GONE
                        track = metaTrack.track
                    }
                }
            }
            if (metaTrack != null) {
                loadTrackImageWithDefault(coverImageView, metaTrack.track.thumbnailUrl)
                title.text = metaTrack.track.album ?: getMetaTrack(currentItem)?.track?.song
                subtitle.text = metaTrack.track.artist ?: getMetaTrack(currentItem)?.track?.artist
                title.visibility = if (title.text.isNotEmpty()) View.VISIBLE else View.GONE
                subtitle.visibility = if (subtitle.text.isNotEmpty()) View.VISIBLE else View.GONE
                track = metaTrack.track
            }

            // Only favourite tracks are remembered as the latest track
            if (track?.isFavorite == false) {
                track = null
            }
            if (track == null) {
                cancelLatestTrack()
            } else {
                // Replaces latestTrack only when the id changes, so repeated meta updates for the
                // same song leave it unchanged.
                if (latestTrack == null || latestTrack?.id != track.id) {
                    cancelLatestTrack()
                    latestTrack = track
                }
            }
        }
    }

    /**
     * Unregisters the listeners added in init and stops the blink loop. Until this runs, those
     * singletons keep references to this holder and its views.
     */
    fun onDestroy() {
        PlayHelper.getInstance().removeListener(playHelperListener)
        PlayHelper.getInstance().removeAdListener(addHelperListener)
        RecordManager.getInstance().removeListener(recordManagerListener)
        MetaManager.removeListener(metaManagerListener)
        PlayHelper.getInstance().removeMediaProgressListener(playHelperMediaProgressListener)
        stopBlinkAnimation()
        BarsHeightHelper.removeNavigationBarHeightChangeListener(navigationBarHeightChangeListener)
    }


    /**
     * Implemented by the owner to open the full player when the bar is tapped or swiped up.
     */
    interface Listener {
        fun click()
    }
}
