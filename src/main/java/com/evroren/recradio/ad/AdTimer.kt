package com.evroren.recradio.ad

import com.evroren.recradio.App

/**
 * Keeps the preroll pace: a preroll is due only when prerolls are switched on in Preferences and
 * the preroll interval has passed since the last ad.
 */
class AdTimer private constructor() {

    fun isNeedToShowPreroll(): Boolean {
        val context = App.context
        if (!Preferences.getShowAds(context) || !Preferences.getShowPreroll(context)) return false
        val sinceLastAd = System.currentTimeMillis() - Preferences.getLastAdTime(context)
        return sinceLastAd >= Preferences.getPrerollInterval(context)
    }

    fun updateLastAdTime() {
        Preferences.setLastAdTime(App.context, System.currentTimeMillis())
    }

    companion object {
        @JvmStatic
        val instance: AdTimer by lazy { AdTimer() }
    }
}
