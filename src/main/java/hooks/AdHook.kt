package hooks

import com.pelrorio.adman.Adman
import timber.log.Timber

/**
 * Marks the points where PelrorioPlayer asks for an ad to be loaded, and asks the ad SDK for it.
 * Its answer (READY, NONE or FAILED) reaches the player through the Adman's dispatcher.
 */
object AdHook {

    /** How many ad loads were asked for in this process. */
    @JvmStatic
    var loadRequests = 0L
        private set

    @JvmStatic
    fun trigger(adman: Adman?) {
        loadRequests++
        Timber.d("ad load requested (%d)", loadRequests)
        adman?.preload()
    }
}
