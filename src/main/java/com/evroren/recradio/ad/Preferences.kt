/*
 * Keeps ad settings in the app's private SharedPreferences file, which is named after the package
 * name. Every getter supplies its own default when the key is absent, and every setter writes
 * through apply(), which does not block. Intervals and times are stored as Long milliseconds.
 */
package com.evroren.recradio.ad

import android.content.Context
import android.content.SharedPreferences
import com.evroren.recradio.App
import java.util.concurrent.TimeUnit

class Preferences {
    companion object {
        /**
         * Created from App.context when the companion is first used. The getters use the passed
         * context instead but open the same file.
         */
        val sharedPreferences: SharedPreferences =
            App.context.getSharedPreferences(App.context.packageName, Context.MODE_PRIVATE)

        /**
         * Synchronized on the companion object, so concurrent lookups are serialized.
         */
        @Synchronized
        private fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }

        private fun getEditor(context: Context): SharedPreferences.Editor {
            return getPreferences(context).edit()
        }

        /**
         * These key strings are the names persisted on the device, and renaming one makes its
         * stored value unreadable, so its getter falls back to the default.
         */
        private const val AD_PROVIDERS_PREF = "ad_providers_pref"
        private const val PREROLL_INTERVAL_PREF = "preroll_interval_pref"
        private const val FIRST_MIDROLL_INTERVAL_PREF = "first_midroll_interval_pref"
        private const val OTHER_MIDROLL_INTERVAL_PREF = "other_midroll_interval_pref"
        private const val LAST_AD_TIME_PREF = "last_ad_time_pref"
        private const val DEVICE_CODE_PREF = "device_code_pref"
        private const val SHOW_PREROLL_PREF = "show_preroll_pref"
        private const val SHOW_MIDROLL_PREF = "show_midroll_pref"
        private const val SHOW_DTFM_PREF = "show_dtfm_pref"
        private const val SHOW_ADS_PREF = "show_ads_pref"
        private const val SHOW_FIRST_ENTER = "SHOW_FIRST_ENTER"
        private const val FIRST_LAUNCH_AD_INTERVAL = "first_launch_ad_interval"

        fun getAdProviderSet(context: Context): Set<String> {
            val sharedPref = getPreferences(context)
            // Without a stored set, only the pelrorio provider is used. The default is
            // non-null, so the cast does not get null from a missing key.
            return sharedPref.getStringSet(
                AD_PROVIDERS_PREF, setOf(AdControllerOld.AdProvider.PELRORIO.provideName)
            ) as Set<String>
        }

        fun setPrerollInterval(context: Context, interval: Long) {
            getEditor(context).putLong(PREROLL_INTERVAL_PREF, interval).apply()
        }

        fun getPrerollInterval(context: Context): Long {
            val sharedPref = getPreferences(context)
            // 1200 s is 1,200,000 ms, which is 20 minutes.
            val minutes20 = TimeUnit.SECONDS.toMillis(1200)
            return sharedPref.getLong(PREROLL_INTERVAL_PREF, minutes20)
        }

        fun setFirstMidrollInterval(context: Context, interval: Long) {
            getEditor(context).putLong(FIRST_MIDROLL_INTERVAL_PREF, interval).apply()
        }

        fun getFirstMidrollInterval(context: Context): Long {
            val sharedPref = getPreferences(context)
            // The default is 5,000 ms.
            return sharedPref.getLong(FIRST_MIDROLL_INTERVAL_PREF, TimeUnit.SECONDS.toMillis(5))
        }

        fun setOtherMidrollInterval(context: Context, interval: Long) {
            getEditor(context).putLong(OTHER_MIDROLL_INTERVAL_PREF, interval).apply()
        }

        fun getOtherMidrollInterval(context: Context): Long {
            val sharedPref = getPreferences(context)
            // The default is 20,000 ms.
            val seconds20 = TimeUnit.SECONDS.toMillis(20)
            return sharedPref.getLong(OTHER_MIDROLL_INTERVAL_PREF, seconds20)
        }

        /**
         * Stored under the SHOW_FIRST_ENTER key, which getFirstLaunchTime reads.
         */
        fun setFirstFirstLaunchTime(context: Context, time: Long) {
            getEditor(context).putLong(SHOW_FIRST_ENTER, time).apply()
        }

        fun getFirstLaunchTime(context: Context): Long {
            val sharedPref = getPreferences(context)
            // Returns 0 until setFirstFirstLaunchTime has run.
            return sharedPref.getLong(SHOW_FIRST_ENTER, 0)
        }

        fun setFirstLaunchAdInterval(context: Context, interval: Long) {
            getEditor(context).putLong(FIRST_LAUNCH_AD_INTERVAL, interval).apply()
        }

        fun getFirstLaunchAdInterval(context: Context): Long {
            val sharedPref = getPreferences(context)
            // 86400 s is 86,400,000 ms, which is 24 hours.
            val minutes20 = TimeUnit.SECONDS.toMillis(86400)
            return sharedPref.getLong(FIRST_LAUNCH_AD_INTERVAL, minutes20)
        }

        fun setLastAdTime(context: Context, time: Long) {
            getEditor(context).putLong(LAST_AD_TIME_PREF, time).apply()
        }

        fun getLastAdTime(context: Context): Long {
            val sharedPref = getPreferences(context)
            // Returns 0 until setLastAdTime has run.
            return sharedPref.getLong(LAST_AD_TIME_PREF, 0)
        }

        fun setShowPreroll(context: Context, show: Boolean) {
            getEditor(context).putBoolean(SHOW_PREROLL_PREF, show).apply()
        }

        fun setShowMidroll(context: Context, show: Boolean) {
            getEditor(context).putBoolean(SHOW_MIDROLL_PREF, show).apply()
        }

        fun getShowPreroll(context: Context): Boolean {
            val sharedPref = getPreferences(context)
            // Prerolls default to shown, while midrolls below default to hidden.
            return sharedPref.getBoolean(SHOW_PREROLL_PREF, true)
        }

        fun getShowMidroll(context: Context): Boolean {
            val sharedPref = getPreferences(context)
            return sharedPref.getBoolean(SHOW_MIDROLL_PREF, false)
        }

        fun setShowAds(context: Context, show: Boolean) {
        }

        fun getShowAds(context: Context): Boolean {
            val sharedPref = getPreferences(context)
            // Defaults to true when the key was never written.
            return sharedPref.getBoolean(SHOW_ADS_PREF, true)
        }

        fun setShowDtfm(context: Context, show: Boolean) {
            getEditor(context).putBoolean(SHOW_DTFM_PREF, show).apply()
        }

        fun getShowDtfm(context: Context): Boolean {
            val sharedPref = getPreferences(context)
            // Defaults to true when the key was never written.
            return sharedPref.getBoolean(SHOW_DTFM_PREF, true)
        }
    }
}
