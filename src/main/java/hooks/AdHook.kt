package hooks

import timber.log.Timber

/**
 * Marks the points where PelrorioPlayer asks for an ad to be loaded. The ad SDK here has no ad
 * server, so a load is only counted and logged; the player learns that there is no ad from
 * isReady staying false.
 */
object AdHook {

    /** How many ad loads were asked for in this process. */
    @JvmStatic
    var loadRequests = 0L
        private set

    @JvmStatic
    fun trigger() {
        loadRequests++
        Timber.d("ad load requested (%d)", loadRequests)
    }
}
