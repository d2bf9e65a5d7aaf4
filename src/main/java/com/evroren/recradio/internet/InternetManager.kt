/*
 * Wraps ConnectivityManager so callers can start and stop connectivity tracking and observe the
 * outcome as a Flow of NetworkResult from the InternetCallback. The registered flag keeps
 * registration and removal paired. It is set only once a non-null ConnectivityManager has accepted
 * the callback.
 */
package com.evroren.recradio.internet

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Watches connectivity between registerCallback and unregisterCallback. Registering twice, or
 * unregistering when not registered, does nothing.
 */
class InternetManager @JvmOverloads constructor(
    context: Context,
    private val factory: InternetFactory = InternetFactory(),
    private val callback: InternetCallback = InternetCallback(),
) {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private var registered = false

    val result: Flow<NetworkResult>
        get() = callback.result

    fun registerCallback() {
        if (registered) return
        try {
            connectivityManager?.registerNetworkCallback(factory.createRequest(), callback)
            // Stays false when the system service is missing or the call throws, so a later
            // registerCallback tries again.
            registered = connectivityManager != null
        } catch (e: RuntimeException) {
            Timber.w(e, "network callback not registered")
        }
    }

    fun unregisterCallback() {
        if (!registered) return
        // Cleared before the call, so a failed unregister still counts as unregistered.
        registered = false
        // Cleared first so the next registration starts with no known networks.
        callback.clearNetworks()
        try {
            connectivityManager?.unregisterNetworkCallback(callback)
        } catch (e: RuntimeException) {
            Timber.w(e, "network callback not unregistered")
        }
    }
}
