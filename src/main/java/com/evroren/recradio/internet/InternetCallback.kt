package com.evroren.recradio.internet

import android.net.ConnectivityManager
import android.net.Network
import com.evroren.recradio.util.SharedPrefsHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Turns the system's network callbacks into NetworkResult values: each one is stored as the
 * app-wide internet state (SharedPrefsHelper.getStateInternet) and emitted on [result].
 */
class InternetCallback : ConnectivityManager.NetworkCallback() {

    private val mutableResult = MutableSharedFlow<NetworkResult>(extraBufferCapacity = 8)

    private val availableNetworks = mutableSetOf<Network>()

    val result: SharedFlow<NetworkResult>
        get() = mutableResult

    override fun onAvailable(network: Network) {
        synchronized(availableNetworks) { availableNetworks.add(network) }
        publish(NetworkResult.CONNECTED)
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        publish(NetworkResult.DISCONNECTING)
    }

    override fun onLost(network: Network) {
        val anyLeft = synchronized(availableNetworks) {
            availableNetworks.remove(network)
            availableNetworks.isNotEmpty()
        }
        publish(if (anyLeft) NetworkResult.CONNECTED else NetworkResult.DISCONNECTED)
    }

    /** Forgets the networks seen; registering again reports each network that is still up. */
    fun clearNetworks() {
        synchronized(availableNetworks) { availableNetworks.clear() }
    }

    override fun onUnavailable() {
        publish(NetworkResult.DISCONNECTED)
    }

    private fun publish(state: NetworkResult) {
        SharedPrefsHelper.setStateInternet(state)
        mutableResult.tryEmit(state)
    }
}
