package com.evroren.recradio.util.yandex

import com.evroren.recradio.ad.Preferences

/**
 * Paces the Yandex interstitial: after one is shown, the next may load only once the preroll
 * interval from ad.Preferences has passed.
 */
object YandexAds {

    val BLOCK_ID = "demo-interstitial-yandex"

    private const val LAST_SHOWN = "yandex_interstitial_last_shown"

    @JvmStatic
    fun isTimeToLoad(): Boolean {
        val prefs = Preferences.sharedPreferences
        val lastShown = prefs.getLong(LAST_SHOWN, 0L)
        val interval = Preferences.getPrerollInterval(com.evroren.recradio.App.context)
        return System.currentTimeMillis() - lastShown >= interval
    }

    @JvmStatic
    fun shown() {
        Preferences.sharedPreferences.edit().putLong(LAST_SHOWN, System.currentTimeMillis()).apply()
    }
}
