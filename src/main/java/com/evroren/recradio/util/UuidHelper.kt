/*
 * Provides one device identifier per install and computes it lazily on first access. It first
 * checks the private preferences for a stored value. If none is stored, it tries the system
 * ANDROID_ID and falls back to a random UUID when that is missing or empty. It then saves the
 * result, so later launches return the same string without asking the system again.
 */
package com.evroren.recradio.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.evroren.recradio.App
import com.evroren.recradio.getContext
import timber.log.Timber
import java.util.UUID

object UuidHelper {
    /**
     * Kotlin's default lazy is synchronized, so the preferences are read only once per process, on
     * the thread that first reads deviceUuid.
     */
    private val deviceUuidValue: String by lazy { getOrCreateDeviceUuid() }
    val deviceUuid: String
        @SuppressLint("HardwareIds")
        get() = deviceUuidValue

    private fun getOrCreateDeviceUuid(): String {
        val sp = App.getContext()
            .getSharedPreferences(PREF_SETTINGS_FILE_NAME, Context.MODE_PRIVATE)
        var uuid = sp.getString(UUID_KEY, null)
        if (uuid == null) {
            // A failure while reading the system id is logged and treated as no id, so the random
            // fallback below takes over.
            try {
                uuid = Settings.Secure.getString(
                    App
                        .getContext()
                        .contentResolver, Settings.Secure.ANDROID_ID
                )
            } catch (t: Throwable) {
                Timber.e(t)
            }
            if (uuid == null || uuid.isEmpty()) {
                uuid = UUID.randomUUID()
                    .toString()
            }
            // apply() writes the value in the background. The returned value does not wait for
            // that write to finish.
            sp.edit()
                .putString(UUID_KEY, uuid)
                .apply()
        }
        return uuid
    }

    private const val PREF_SETTINGS_FILE_NAME = "uuid_prefs.xml"
    private const val UUID_KEY = "uuid_uuid"
    private const val EXTRA_PREFIX = "uuid_"
}
