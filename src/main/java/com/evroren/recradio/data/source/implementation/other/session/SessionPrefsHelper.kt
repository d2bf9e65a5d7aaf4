/*
 * Keeps one nullable string, the serialized session, under a fixed key in the app's private
 * preferences file named after the package; reads return the caller's default when nothing is
 * stored.
 */
package com.evroren.recradio.data.source.implementation.other.session

import android.content.Context
import android.content.SharedPreferences

import com.evroren.recradio.App

object SessionPrefsHelper {
    private val PREF_SETTINGS_FILE_NAME = "recradio_session.xml"
    private val PREFS_SESSION ="recradio_session"
    private val EXTRA_PREFIX = "recradio_"
    private val sharedPreferences: SharedPreferences =
        App.context.getSharedPreferences(App.context.packageName, Context.MODE_PRIVATE)

    fun getString(defaultValue: String?): String? {
        val prefKey = PREFS_SESSION
        return sharedPreferences.getString(prefKey, defaultValue)
    }

    fun putString(value: String?) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        sharedPreferences.edit()
            .putString(PREFS_SESSION, value).apply()
    }

}
