/*
 * Base class for ad players. It keeps one optional listener and passes it ad state changes and
 * player events for each ad type.
 */
package com.evroren.recradio.ad.player

import android.app.Activity

import com.evroren.recradio.ad.AdControllerOld
import com.evroren.recradio.ad.AdType

abstract class AdPlayer(val provider: AdControllerOld.AdProvider) {
    /**
     * Only one listener is kept; setListener replaces any earlier one.
     */
    private var listener: AdPlayerListener? = null

    abstract fun getName(): String
    abstract fun isReady(adType: AdType): Boolean
    abstract fun getAdState(adType: AdType): AdState
    abstract fun onConnectActivity(activity: Activity)
    abstract fun onDisconnectActivity()
    abstract fun onResume(adType: AdType)
    abstract fun onPause(adType: AdType)
    abstract fun onPreload(adType: AdType)
    abstract fun onStart(adType: AdType)
    abstract fun onReset(adType: AdType)
    abstract fun forceSkipAd()
    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun startAndWait() {}

    fun setListener(listener: AdPlayerListener) {
        this.listener = listener
    }

    /**
     * Has no effect when no listener has been set.
     */
    fun notifyAdState(adState: AdState, adType: AdType) {
        listener?.onAdStateChanged(adState, adType)
    }

    fun notifyPlayerEvent(event: AdPlayerEvent, adType: AdType) {
        listener?.onPlayerEvent(event, adType)
    }
}
