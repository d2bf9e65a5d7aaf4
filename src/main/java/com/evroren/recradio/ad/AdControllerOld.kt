/*
 * Listens to events from ad players and walks through them in the provider order stored in
 * Preferences. Only a PelrorioPlayer is built. On NONE or FAILED it moves to the next provider in
 * that order. When no provider is left, it goes back to the first one and reports completion to
 * the listener. COMPLETED reports completion directly. STARTED sends the playlist manager's
 * current playback state back to it. getProvidersOrder maps the stored provider names to
 * AdProvider values, and both player selection methods read that order again on every call.
 */
package com.evroren.recradio.ad

import android.content.Context
import com.evroren.recradio.App
import com.evroren.recradio.ad.pelrorio.PelrorioPlayer
import com.evroren.recradio.ad.player.AdPlayer
import com.evroren.recradio.ad.player.AdPlayerEvent
import com.evroren.recradio.ad.player.AdPlayerListener
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.data.model.stations.Station
import java.util.ArrayList
import java.util.NoSuchElementException

class AdControllerOld(private val context: Context) : AdPlayerListener {
    private val TAG = "ad_controller"
    /**
     * Receives onAdComplete with the station's prefix, or null when no station is set.
     */
    var listener: Listener? = null

    private lateinit var pelrorioPlayer: PelrorioPlayer
    private lateinit var currentPlayer: AdPlayer
    private lateinit var players: List<AdPlayer>
    private var isPodcast: Boolean = false
    var station: Station? = null

    init {
        init()
    }

    private fun init() {
        pelrorioPlayer = PelrorioPlayer(context)
        pelrorioPlayer.setListener(this)
        players = listOf(pelrorioPlayer)
        setFirstPlayer()
    }

    private fun reset() {
    }

    private fun setFirstPlayer() {
        // Requires a non-empty stored order whose first name matches a built player; otherwise
        // indexing or first throws.
        currentPlayer = players.first { it.provider == getProvidersOrder(context)[0] }
    }

    private fun setNextPlayer(): Boolean {
        val providers = getProvidersOrder(context)
        val index = providers.indexOf(currentPlayer.provider)
        // indexOf gives -1 for a provider missing from the order, so index + 1 = 0 selects the
        // first one. With the default order [pelrorio] and pelrorio current, index 0 gives 1 >= 1,
        // so it returns false.
        if (index + 1 >= providers.size) return false
        // A provider listed in the order but with no built player also returns false.
        val player = players.find { it.provider == providers[index + 1] } ?: return false
        setPlayer(player)
        return true
    }

    private fun setPlayer(player: AdPlayer) {
        currentPlayer = player
    }

    private fun setReady(isPodcast: Boolean) {
        this.isPodcast = isPodcast
    }

    fun start() {}

    fun pause() {}

    override fun onPlayerEvent(event: AdPlayerEvent, adType: AdType) {
        event.toString()
        when (event) {
            AdPlayerEvent.NONE -> {
                reset()
                // With only the pelrorio provider, this is always false, so the event ends in
                // setFirstPlayer and onAdComplete.
                if (setNextPlayer()) {
                    setReady(isPodcast)
                } else {
                    setFirstPlayer()
                    listener?.onAdComplete(station?.prefix)
                }
            }
            AdPlayerEvent.COMPLETED -> {
                reset()
                listener?.onAdComplete(station?.prefix)
            }
            AdPlayerEvent.FAILED -> {
                reset()
                if (setNextPlayer()) {
                    setReady(isPodcast)
                } else {
                    setFirstPlayer()
                    listener?.onAdComplete(station?.prefix)
                }
            }
            AdPlayerEvent.READY -> {}
            AdPlayerEvent.STARTED -> {
                App.playlistManager.onPlaybackStateChanged(App.playlistManager.currentPlaybackState)
            }
            AdPlayerEvent.SKIPPED -> {}
            AdPlayerEvent.FORCE_SKIPPED -> {}
        }
    }

    override fun onAdStateChanged(adState: AdState, adType: AdType) {
    }

    interface Listener {
        fun onAdComplete(prefix: String?)
    }

    /**
     * provideName is the string stored in preferences and matched by getProviderByName.
     */
    enum class AdProvider(val provideName: String) {
        PELRORIO("pelrorio")
    }

    companion object {
            private fun getProviderByName(name: String): AdProvider {
                AdProvider.values().forEach { provider ->
                    if (provider.provideName == name) return provider
                }
                // An unknown stored name throws here and aborts getProvidersOrder, which then
                // aborts setFirstPlayer during construction.
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }

            fun getProvidersOrder(context: Context): List<AdProvider> {
                val providersOrder = Preferences.getAdProviderSet(context)
                val providers = ArrayList<AdProvider>()
                // The provider order follows the iteration order of the stored set, and duplicate
                // names cannot occur in it.
                providersOrder.forEach { s -> providers.add(getProviderByName(s)) }
                return providers
            }
        }
}
