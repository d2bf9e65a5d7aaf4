/*
 * Keeps a per-second playback clock for the current non-Station playlist unit and pushes each tick
 * to registered listeners. setScope must be called first. setTrackTime then sets the length and
 * position, and start launches a loop that advances both until no time is left. Position, length
 * and remaining time are atomics shared between that loop and callers, while listeners sit in a
 * weak, synchronized set, so one with no other reference can drop out. Ad start pauses the clock
 * and ad completion restarts it, but only while a unit is tracked.
 */
package com.evroren.recradio.play

import com.evroren.recradio.ad.AdController
import com.evroren.recradio.ad.AdType
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object PlayerTimer : AdController.Listener {

    /**
     * Must be set through setScope before start or either setTrackTime is called, or the lateinit
     * access throws.
     */
    private lateinit var scope: CoroutineScope
    private val currentTime = AtomicInteger(0)
    private val maxTimeAtomic = AtomicInteger(0)
    val maxTime: Int
        get() = maxTimeAtomic.get()
    val time: Int
        get() = currentTime.get()
    /**
     * Holds remaining seconds as zero or a negative count; a length of 120 at position 30 stores
     * -90, so the loop runs 90 more ticks.
     */
    private val timeLeft = AtomicInteger(0)
    /**
     * Weak keys let a listener be collected without removeListener; iteration copies the set
     * inside its own lock, since the synchronized wrapper does not guard iteration.
     */
    private val timeListeners = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<TimeListener, Boolean>()))
    private var job: Job? = null
    var trackPlaylistUnit: BasePlaylistUnit? = null

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun removeListener(timeListener: TimeListener) {
        timeListeners.remove(timeListener)
    }

    fun addListener(timeListener: TimeListener) {
        timeListeners.add(timeListener)
    }

    /**
     * Splits the absolute value into hours, minutes and seconds, then restores the sign: 3725
     * gives "1:02:05" and -65 gives "-1:05"; hours appear only when non-zero.
     */
    fun formattedTime(time: Int): String {
        val absTime = abs(time)
        val hours = absTime / 60 / 60
        val minutes = absTime / 60 % 60
        val seconds = absTime % 60
        val result = if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, seconds)
        }
        return if (time < 0) "-$result"
        else result
    }

    fun start() {
        // A second call while the loop is running does nothing, so ticks are never doubled.
        if (job?.isActive == true) return

        job = scope.launch(Dispatchers.IO) {
            // timeLeft is negative and counts up to zero, one step per second
            while (isActive && timeLeft.get() < 0) {
                delay(1000)

                timeLeft.incrementAndGet()
                currentTime.incrementAndGet()
                // The snapshot lets listeners add or remove themselves during a tick; each
                // callback is switched onto the main thread.
                synchronized(timeListeners) { timeListeners.toList() }.forEach {
                    withContext(Dispatchers.Main) {
                        // Percentage is position over length in whole percent: 30 of 120 gives 25.
                        it.onTimerTick(time, timeLeft.get(), try {
                            ((time * 100).toFloat() / maxTime).toInt()
                        } catch (t: Throwable) {
                            null
                        } ?: 0)
                    }
                }
            }
        }
    }

    fun pause() {
        Timber.d("PlayerTimer: paused")
        if (job?.isCancelled == true) return

        // Cancels the loop, then sends one tick with the frozen values on the caller's thread
        // rather than the main thread.
        job?.cancel()
        job = null
        synchronized(timeListeners) { timeListeners.toList() }.forEach {
            it.onTimerTick(time, timeLeft.get(), try {
                ((time * 100).toFloat() / maxTime).toInt()
            } catch (t: Throwable) {
                null
            } ?: 0)
        }
    }

    fun stop() {
        Timber.d("PlayerTimer: stopped")
        // Zeroes length, position and remaining time without notifying listeners, so their last
        // shown values stay until the next tick.
        job?.cancel()
        maxTimeAtomic.set(0)
        currentTime.set(0)
        timeLeft.set(0)
        job = null
    }

    fun setMaxTime(maxTime: Int) {
        // Integer division drops the remainder, so 90500 becomes 90.
        maxTimeAtomic.set(maxTime / 1000)
    }

    fun setTime(time: Long) {
        Timber.d("PlayerTimer: setTime $time")
        // A negative position is clamped to 0 before the remaining time is derived from it.
        val time = (if (time < 0) 0L else time).toInt()
        timeLeft.set(-(maxTimeAtomic.get() - time))
        currentTime.set(time)
        Timber.d("PlayerTimer: setTime finished")
    }

    /**
     * Runs on the caller's thread; a null or Station unit is skipped and leaves the clock
     * unchanged.
     */
    fun setTrackTime(duration: Long, baseTrackPlaylistUnit: BaseTrackPlaylistUnit?) {
        if (baseTrackPlaylistUnit == null) return
        if (baseTrackPlaylistUnit is Station) return
        trackUnit(baseTrackPlaylistUnit, duration.toInt())
    }

    fun setTrackTime(basePlaylistUnit: BasePlaylistUnit?, duration: Int) {
        // Filters the same way, but the work runs later on IO, so the caller does not wait for it.
        scope.launch(Dispatchers.IO) {
            if (basePlaylistUnit == null) return@launch
            if (basePlaylistUnit is Station) return@launch
            trackUnit(basePlaylistUnit, duration)
        }
    }

    private fun trackUnit(unit: BasePlaylistUnit, duration: Int) {
        // Max is refreshed on every call, but position resets only for a new unit; the same unit
        // keeps its position against its new duration.
        setMaxTime(duration)
        if (trackPlaylistUnit != unit) {
            setTime(0)
            trackPlaylistUnit = unit
        } else {
            setTime(time.toLong())
        }
    }

    /**
     * Only pauses while a unit is tracked; completed mirrors this by calling start, and the other
     * callbacks do nothing.
     */
    override fun started(adType: AdType) {
        if (trackPlaylistUnit == null) return
        pause()
    }

    override fun adState(adState: AdState, adType: AdType) {
    }

    override fun completed(adType: AdType) {
        if (trackPlaylistUnit == null) return
        start()
    }

    override fun failed(adType: AdType) {
    }

    override fun forceSkipped(adType: AdType) {
    }

    override fun skipped(adType: AdType) {
    }

    override fun ready(adType: AdType) {
    }

    override fun none(adType: AdType) {
    }

    interface TimeListener {
        fun onTimerTick(time: Int, timeLeft: Int, percentage: Int)
    }
}
