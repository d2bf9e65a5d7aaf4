package hooks

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The point where PelrorioPlayer asks for an ad to be loaded. The owner of the ad player
 * registers what a load does (AdController asks the player whether an ad can be shown); with
 * nothing registered a trigger does nothing.
 */
object AdHook {

    private val actions = CopyOnWriteArrayList<Runnable>()

    @JvmStatic
    fun register(action: Runnable) {
        actions.addIfAbsent(action)
    }

    @JvmStatic
    fun unregister(action: Runnable) {
        actions.remove(action)
    }

    @JvmStatic
    fun trigger() {
        actions.forEach { it.run() }
    }
}
