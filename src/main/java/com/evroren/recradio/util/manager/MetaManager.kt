/*
 * Polls track metadata over Retrofit in a repeating coroutine, caches tracks by id in a concurrent
 * map and notifies weakly held listeners on the main thread after each load. setScope must be
 * called before sendAction, or no polling job is launched. sendAction picks the interval from car,
 * app and Bluetooth state and restarts the loop, and stop cancels it.
 */
package com.evroren.recradio.util.manager

import com.evroren.recradio.data.model.meta.MetaTrack
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitMetaDataSource
import com.evroren.recradio.util.ActivityProvider
import com.evroren.recradio.util.AppState
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object MetaManager {

    private var lastRequestTime: Long = 0
    private val trackMap: MutableMap<Long, MetaTrack> = ConcurrentHashMap<Long, MetaTrack>()

    private var scope: CoroutineScope? = null

    private var job: Job? = null

    private fun currentTime() = System.currentTimeMillis()

    private fun isTimeExpired(interval: Int): Boolean =
        (currentTime() - lastRequestTime) >= interval

    suspend fun loadMeta() {
        val meta = RetrofitMetaDataSource.getMeta()?.tracks
        // Tracks are merged by id, so entries missing from a newer response stay cached; a null
        // response leaves the map unchanged, but listeners are still notified.
        meta?.forEach {
            trackMap[it.id] = it
        }
        withContext(Dispatchers.Main) {  // Notify listeners on the main thread
            listeners.forEach { listener ->
                listener.onTracksUpdated()
            }
        }
        lastRequestTime = System.currentTimeMillis()
    }

    fun getTrack(id: Long): MetaTrack? = trackMap[id]

    fun getTracks(): Map<Long, MetaTrack> = trackMap

    fun isEmpty() = trackMap.isEmpty()

    /**
     * Backed by a WeakHashMap, so a listener with no other references drops out without
     * removeListener.
     */
    private val listeners: MutableSet<Listener> = Collections.newSetFromMap(WeakHashMap())

    interface Listener {
        fun onTracksUpdated()
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun sendAction() {
        job?.cancel()
        job = null
        // Example: with the car disconnected, the app not InApp and Bluetooth on, this gives 15000
        // ms; a car connection or the InApp state gives 5000 ms whatever the Bluetooth state.
        val time = if (
            BluetoothStateManager.isCarConnected ||
            ActivityProvider.appState == AppState.InApp
        ) {
            5 * 1000
        } else {
            if (BluetoothStateManager.isBluetoothTurnOn) {
                15 * 1000
            } else {
                30 * 1000
            }
        }

        Timber.d("sendAction: $time")

        if (!isTimeExpired(time) && job?.isCancelled == false) return

        // Each pass loads and then waits, so the first request runs at once; a failed load is
        // logged and the loop keeps going.
        job = scope?.launch(Dispatchers.IO) {
            while (true) {
                try {
                    loadMeta()
                } catch (e: Exception) {
                    Timber.e("TESTIKSKAK${e.message}")
                }
                delay(time.toLong())
            }
        }
    }

    fun stop() {
        job?.cancel()
    }
}
