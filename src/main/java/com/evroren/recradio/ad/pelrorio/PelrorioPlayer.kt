/*
 * Runs one Pelrorio Adman instance as an AdPlayer. The init block builds it, and its event
 * listener keeps the loading, ready and started flags current while forwarding READY, STARTED,
 * SKIPPED, COMPLETED, NONE and FAILED as AdPlayerEvents. Callers fetch an ad with onPreload or
 * startAndWait, poll isReady, then call onStart, which plays the ad or skips it based on launch
 * time, the preroll timer and premium status. Activity connect and disconnect calls bind and
 * unbind the two custom views, which are only attached while an ad is playing. Before Android 12,
 * transient audio focus is requested at construction and given back on each SKIPPED, COMPLETED,
 * NONE or FAILED event.
 */
package com.evroren.recradio.ad.pelrorio

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import com.evroren.recradio.App
import com.evroren.recradio.ad.AdController
import com.evroren.recradio.ad.AdControllerOld
import com.evroren.recradio.ad.AdTimer
import com.evroren.recradio.ad.AdType
import com.evroren.recradio.ad.pelrorio.views.CustomAdmanVideoView
import com.evroren.recradio.ad.pelrorio.views.CustomDefaultAdmanView
import com.evroren.recradio.ad.player.AdPlayer
import com.evroren.recradio.ad.player.AdPlayerEvent
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.ActivityProvider
import com.evroren.recradio.util.subscription.SubscriptionHelper
import com.pelrorio.adman.Adman
import com.pelrorio.adman.AdmanRequest
import com.pelrorio.adman.IAdman
import com.pelrorio.adman.Region
import com.pelrorio.adman.Type
import com.pelrorio.adman.event.AdmanEvent
import com.pelrorio.adman.event.AdmanEvent.Type.ALMOST_COMPLETE
import com.pelrorio.adman.event.AdmanEvent.Type.COMPLETED
import com.pelrorio.adman.event.AdmanEvent.Type.FAILED
import com.pelrorio.adman.event.AdmanEvent.Type.NONE
import com.pelrorio.adman.event.AdmanEvent.Type.PREPARE
import com.pelrorio.adman.event.AdmanEvent.Type.READY
import com.pelrorio.adman.event.AdmanEvent.Type.SKIPPED
import com.pelrorio.adman.event.AdmanEvent.Type.STARTED
import com.pelrorio.adman.voice.AdmanVoice
import com.pelrorio.vast.VASTDispatcher
import com.pelrorio.vast.model.VASTCompanion
import hooks.AdHook
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max

/**
 * Also acts as the audio focus listener registered in initAudioManager.
 */
class PelrorioPlayer(private val context: Context) : AdPlayer(AdControllerOld.AdProvider.PELRORIO),
    AudioManager.OnAudioFocusChangeListener {

    private var adman: Adman? = null
    private var admanView: CustomDefaultAdmanView? = null
    private var admanViewVideo: CustomAdmanVideoView? = null
    /**
     * Holds the last activity passed to onConnectActivity and is cleared on pause and disconnect.
     * attachViews uses it only when ActivityProvider has no activity.
     */
    private val activityState = MutableStateFlow<Activity?>(null)

    /**
     * True only while the two custom views are bound. detachViews does nothing when it is false,
     * so views are never closed twice.
     */
    private var hasAttachedView = false
    /**
     * Keeps onPreload from starting a second load. It is set in init and onPreload, and cleared by
     * READY, NONE and FAILED.
     */
    private var adIsLoading = false
    /**
     * Holds the value isReady returns. READY sets it; onStart, SKIPPED, COMPLETED, NONE and FAILED
     * clear it.
     */
    private var isReady = false
    /**
     * Set on STARTED. FAILED reports to listeners and updates the ad timer only when this is true,
     * so a failure during loading stays silent.
     */
    private var adWasStarted = false

    /**
     * Stored by handleAdStarted and passed into AdState; zero until then.
     */
    private var duration = 0
    private var length = 0

    /**
     * Wall-clock milliseconds of the last ad that completed or failed after starting.
     */
    private var lastPlayAd = 0L
    /**
     * Set by startAndWait so the READY handler calls onStart as soon as the ad loads. It is
     * cleared there before that call.
     */
    private var startOnLoaded = false

    /**
     * Lets the SKIPPED handler tell a forceSkipAd call apart from any other skip.
     */
    private var forceSkipped = false

    private var startListenerAdded = false

    /**
     * When non-null, regaining audio focus preloads this ad type and reports it as COMPLETED.
     */
    private var playbackDelayed: AdType? = null

    /**
     * Kept so abandonAudioFocus can release the same request on API 26 and up. It stays null on
     * API 31 and up, where no focus is requested.
     */
    private var focusRequest: AudioFocusRequest? = null

    init {
        Timber.d("AdController player inited")
        adman = createAdman(PelrorioAdmanType.RADIO, AdType.STATION)
        if (adman != null) {
            AdHook.trigger(adman)
        }
        // Marks the first load as running, so onPreload does not start another before READY, NONE
        // or FAILED arrives.
        adIsLoading = true
        initAudioManager()
    }

    /**
     * Binds fresh views only while the ad is playing and some activity is known, preferring
     * ActivityProvider's current one. Any views already bound are detached first, so a module is
     * never bound twice.
     */
    private fun attachViews() {
        val activity = ActivityProvider.activity ?: activityState.value
        val adman = adman
        if (adman?.isPlaying == true && activity != null) {
            detachViews(adman)
            admanView = CustomDefaultAdmanView(activity)
            admanViewVideo = CustomAdmanVideoView(activity)
            this.adman?.bindModule(admanViewVideo)
            admanView?.let { this.adman?.bindModule(it) }
            hasAttachedView = true
            if (admanViewVideo != null) {
                AdHook.trigger(this.adman)
            }
        }
    }

    override fun onReset(adType: AdType) {
        Timber.d("adCallback: onReset")
        adman?.reset()
    }

    override fun onPause(adType: AdType) {
        Timber.d("adCallback: onPause")
        activityState.value = null
        adman?.pause()
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Only full gains are handled here and losses are ignored. playbackDelayed is cleared
        // after use, so the replay happens once per gain.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN ||
            focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
        ) if (playbackDelayed != null) {
            onPreload(playbackDelayed!!)
            notifyPlayerEvent(AdPlayerEvent.COMPLETED, playbackDelayed!!)
            playbackDelayed = null
        }
    }

    private fun initAudioManager() {
        // From API 31 nothing is requested, which also leaves focusRequest null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request: AudioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).run {
                    val playbackAttributes: AudioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                    setAudioAttributes(playbackAttributes)
                    // Delayed gain lets the system grant focus later through onAudioFocusChange
                    // instead of refusing outright.
                    setAcceptsDelayedFocusGain(true)
                    // Handler() binds callbacks to the looper of the thread building the request,
                    // so this must run on a looper thread such as main.
                    setOnAudioFocusChangeListener(this@PelrorioPlayer, Handler())
                    build()
                }
            focusRequest = request
            audioManager.requestAudioFocus(request)
        } else {
            audioManager.requestAudioFocus(
                this@PelrorioPlayer,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    /**
     * Gives back the focus initAudioManager took, once the ad it was taken for is over or there is
     * none, so other audio goes on.
     */
    private fun abandonAudioFocus() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Null when init skipped the request, in which case there is nothing to release.
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            audioManager.abandonAudioFocus(this@PelrorioPlayer)
        }
    }

    /**
     * Builds the request from fixed region and site settings plus the player id of type. adType
     * only labels the events and state that this instance's listener reports.
     */
    private fun createAdman(type: PelrorioAdmanType, adType: AdType): Adman {
        val request = AdmanRequest.Builder().apply {
            Timber.d("adman createAdman called isDebug false")
            setRegion(Region.EUROPE)
            setSiteId(893)
            setPlayerId(type.playerId)
            Timber.d("adman createAdman id 893")
            setType(Type.ANY)
        }.build()

        val adman = Adman(context, request)
        adman.dispatcher.addListener(AdmanEvent.TYPE) { event ->
            Timber.d("admanInfo: event: ${event.type}: ${activityState.value}")
            when (event.type) {
                READY -> {
                    adIsLoading = false
                    onReady(adType, true)
                    notifyAdState(getAdState(adType), adType)
                    notifyPlayerEvent(AdPlayerEvent.READY, adType)
                    // Continues a startAndWait call: now that the ad is loaded, onStart plays it
                    // or skips it.
                    if (startOnLoaded) {
                        startOnLoaded = false
                        onStart(adType)
                    }
                }
                STARTED -> {
                    // Pauses the station unless the ad controller itself is playing, so the ad is
                    // not heard over the music.
                    if (App.playlistManager.isPlaying && !AdController.getInstance().isPlaying) {
                        PlayHelper.getInstance().pause()
                    }
                    adWasStarted = true
                    attachViews()
                    // An ad the SDK starts on its own is still dropped when no preroll is due or
                    // the user is premium. The SKIPPED handler then does the bookkeeping.
                    if (!AdTimer.instance.isNeedToShowPreroll() || SubscriptionHelper.isPremium()) {
                        adman.skip()
                    }
                    if (!startListenerAdded) {
                        startListenerAdded = true
                        adman.addListener { _ -> }
                    }
                    notifyPlayerEvent(AdPlayerEvent.STARTED, adType)
                }
                ALMOST_COMPLETE -> {
                }
                SKIPPED -> {
                    onReady(adType, false)
                    adWasStarted = false
                    // A forced skip reports FORCE_SKIPPED and leaves the ad timer alone. Any other
                    // skip updates the last ad time, as a completed ad does.
                    if (forceSkipped) {
                        forceSkipped = false
                        notifyPlayerEvent(AdPlayerEvent.FORCE_SKIPPED, adType)
                    } else {
                        notifyPlayerEvent(AdPlayerEvent.SKIPPED, adType)
                        AdTimer.instance.updateLastAdTime()
                    }
                    // Each terminal event gives back the focus taken in init.
                    abandonAudioFocus()
                }
                COMPLETED -> {
                    adWasStarted = false
                    lastPlayAd = System.currentTimeMillis()
                    onReady(adType, false)
                    notifyPlayerEvent(AdPlayerEvent.COMPLETED, adType)
                    AdTimer.instance.updateLastAdTime()
                    abandonAudioFocus()
                }
                NONE -> {
                    adWasStarted = false
                    adIsLoading = false
                    onReady(adType, false)
                    notifyPlayerEvent(AdPlayerEvent.NONE, adType)
                    abandonAudioFocus()
                }
                FAILED -> {
                    onReady(adType, false)
                    adIsLoading = false
                    if (adWasStarted) {
                        lastPlayAd = System.currentTimeMillis()
                        AdTimer.instance.updateLastAdTime()
                        notifyPlayerEvent(AdPlayerEvent.FAILED, adType)
                    }
                    adWasStarted = false
                    abandonAudioFocus()
                }
                PREPARE -> {
                }
            }
        }
        attachViews()
        adman.bindModule(AdmanVoice(context))

        return adman
    }

    /**
     * Saves the ad's length and duration for getAdState, stamps the ad timer and pushes the
     * refreshed state.
     */
    private fun handleAdStarted(adType: AdType, length: Int, duration: Int) {
        this.duration = duration
        this.length = length
        AdTimer.instance.updateLastAdTime()
        notifyAdState(getAdState(adType), adType)
        Timber.d("adman_status: state: started: ${activityState.value} ${App.playlistManager.isPlaying}")
    }

    private fun onReady(adType: AdType, isReady: Boolean) {
        this.isReady = isReady
    }

    override fun onStart(adType: AdType) {
        Timber.d("adCallback: onStart")
        Timber.d("adman_status: fun: onStart")
        Timber.d(
            "adman_status: fun: onStart: " +
                    "isNeedToShowPreroll ${AdTimer.instance.isNeedToShowPreroll()}; ${
                        System.currentTimeMillis() - lastPlayAd
                    }"
        )
        // Any ad is skipped within 300,000 ms (five minutes) of ActivityProvider.launchedAt. For
        // example, an app launched at t and asked to start at t+120,000 gives 120,000 < 300,000,
        // so the ad is skipped.
        if (System.currentTimeMillis() - ActivityProvider.launchedAt < 300_000) {
            adman?.skip()
            return
        }
        // Plays only when the preroll timer says one is due and the user is not premium. isReady
        // drops to false as soon as playback is requested.
        if (AdTimer.instance.isNeedToShowPreroll() && !SubscriptionHelper.isPremium()) {
            if (App.playlistManager.isPlaying) {
                PlayHelper.getInstance().pause()
            }
            onReady(adType, false)
            adman?.play()
            // Views bind here only if play() has already put the SDK into the playing state;
            // otherwise the STARTED handler binds them.
            attachViews()
        } else {
            adman?.skip()
        }
    }

    /**
     * Asks for an ad to play as soon as one is ready, through the READY handler calling onStart.
     * If an ad is already valid or loading, onPreload does nothing and the flag waits for the next
     * READY.
     */
    override fun startAndWait() {
        startOnLoaded = true
        onPreload(AdType.STATION)
        Timber.d("startAndWait: $adman, $hasAttachedView")
    }

    /**
     * Notifies the SDK through sendCanShow before answering. A throw there is logged and
     * swallowed, so the cached flag is still returned.
     */
    override fun isReady(adType: AdType): Boolean {
        Timber.d("adCallback: isReady")
        try {
            adman?.sendCanShow()
        } catch (e: Exception) {
            Timber.d("handle isReady exception: $e")
        }
        return isReady
    }

    override fun getName(): String {
        return "pelrorio"
    }

    /**
     * Starts a load only when an Adman exists, it holds no valid VAST and no load is running. A
     * null adman makes the comparison false, so nothing happens.
     */
    override fun onPreload(adType: AdType) {
        Timber.d("adCallback: onPreload")
        if (adman?.hasValidVAST() == false && !adIsLoading) {
            adIsLoading = true
            if (adman != null) {
                AdHook.trigger(adman)
            }
        }
    }

    /**
     * Remembers the activity so views can be attached, which happens right away only if an ad is
     * playing.
     */
    override fun onConnectActivity(activity: Activity) {
        Timber.d("onConnectActivity: onConnectActivity called ${activity::class.simpleName}")
        activityState.value = activity
        attachViews()
    }

    override fun onDisconnectActivity() {
        Timber.d("onConnectActivity: onDisconnectActivity called")
        activityState.value = null
        detachViews(adman)
    }

    /**
     * Takes the adman as a parameter so attachViews can pass its local snapshot. The views are
     * closed before being unbound, and the fields are reset so the next attach starts fresh.
     */
    private fun detachViews(adman: IAdman?) {
        Timber.d("views: detachViews: $adman; $hasAttachedView")
        if (adman != null && hasAttachedView) {
            admanView?.close()
            admanViewVideo?.close()
            adman.unbindModule(admanView)
            adman.unbindModule(admanViewVideo)
            admanView = null
            admanViewVideo = null
            hasAttachedView = false
        }
    }

    /**
     * Rebinds views first, which takes effect only if the SDK already reports playing, then
     * resumes the ad.
     */
    override fun onResume(adType: AdType) {
        Timber.d("adCallback: onResume")
        attachViews()
        adman?.play()
    }

    /**
     * The flag must be set before skip() so the SKIPPED event reports FORCE_SKIPPED even if it is
     * delivered synchronously.
     */
    override fun forceSkipAd() {
        forceSkipped = true
        adman?.skip()
    }

    /**
     * Builds the state from the current ad. The button text comes from the linkTxt extension with
     * the prefix removed: null when the extension is absent, empty when it is present without a
     * value. Click-through, banner URL, timings and dispatcher follow.
     */
    override fun getAdState(adType: AdType): AdState {
        val adman = adman
        val btnTxt =
            if (adman != null &&
                adman.currentAd?.extensions?.containsKey(CURRENT_AD_LINK_TEXT) == true
            ) {
                removeAdText(adman.getCurrentAd()?.extensions?.get(CURRENT_AD_LINK_TEXT)?.value)
            } else {
                null
            }
        return AdState(
            btnTxt,
            adman?.getCurrentAd()?.videoClicks?.clickThrough,
            getBannerUrl(adman?.getCurrentAd()?.companions),
            duration.toLong(),
            length.toLong(),
            adman?.getVASTDispatcher()
        )
    }

    /**
     * Picks the largest near-square companion and falls back to the largest of any shape. For
     * example, given 970x250 (area 242,500) and 300x280 (84,000), 300x280 has sides 20 apart,
     * within 10% of 300, so it wins despite its smaller area. Strict comparisons keep the first of
     * equal areas, never pick a zero-area companion, and give null for a null or empty list.
     */
    private fun getBannerUrl(list: List<VASTCompanion>?): String? {
        var maxAdaptiveRatioSquare = 0
        var fallbackMaxSquare = 0
        var fallbackUrl: String? = null
        var maxAdaptiveRatioUrl: String? = null

        list?.forEach {
            val square = it.height * it.width
            if (areSidesWithin10Percent(
                    it.width.toDouble(),
                    it.height.toDouble()
                ) && maxAdaptiveRatioSquare < square
            ) {
                maxAdaptiveRatioUrl = it.url
                maxAdaptiveRatioSquare = square
            }
            if (fallbackMaxSquare < square) {
                fallbackUrl = it.url
                fallbackMaxSquare = square
            }
        }
        return maxAdaptiveRatioUrl ?: fallbackUrl
    }

    /**
     * Compares the difference against 10% of the longer side. 300x250 differs by 50, more than 30,
     * and fails; 300x280 differs by 20, at most 30, and passes.
     */
    private fun areSidesWithin10Percent(side1: Double, side2: Double): Boolean {
        if (side1 < 0 || side2 < 0) {
            return false // Invalid input
        }

        val diff = abs(side1 - side2)
        val absp = max(side1, side2)

        return diff <= 0.1 * absp
    }

    /**
     * Removes the fixed label prefix only when the text starts with it; null becomes an empty
     * string.
     */
    private fun removeAdText(txt: String?): String = txt?.removePrefix("Реклама. ") ?: ""

    companion object {
        /**
         * Extension key under which the ad carries its button text.
         */
        private const val CURRENT_AD_LINK_TEXT = "linkTxt"
    }
}
