/*
 * Stores user flags, network state and the current track in SharedPreferences. Boolean flags and
 * plain strings go through getBoolean/putBoolean and getString/putString. NetworkResult and
 * arbitrary values are saved as JSON text made by Gson. Either saveTrack overload writes the
 * current track's album, artist, title and thumbnail URL in one editor batch, and getTrack reads
 * them back together as a SharePrefCurrentTrack.
 */
package com.evroren.recradio.util

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evroren.recradio.App
import com.evroren.recradio.getContext
import com.evroren.recradio.ad.Preferences
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.meta.MetaTrack
import com.evroren.recradio.internet.NetworkResult

import kotlin.jvm.JvmStatic

import com.evroren.recradio.coreui.preferences.SharePrefCurrentTrack

object SharedPrefsHelper {

    private const val FACEBOOK_AVAILABILITY = "facebook_availability"
    private const val IS_LOGGED = "IS_LOGGED"
    private const val IS_PLAY_BUTTON_HOLDER_STATU = "IS_PLAY_BUTTON_HOLDER_STATU"
    private const val STATUS_CURENT_TRACK = "STATUS_CURENT_TRACK"
    private const val CURENT_TRACK_IMAGE = "CURENT_TRACK_IMAGE"
    private const val CURENT_TRACK_TITLE = "CURENT_TRACK_TITLE"
    private const val CURENT_TRACK_ARTIST = "CURENT_TRACK_ARTIST"
    private const val CURENT_TRACK_ALBUM = "CURENT_TRACK_ALBUM"
    private const val STATE_INTERNET = "STATE_INTERNET"
    private const val IS_MIGRATED_FROM_OLD_VERSION = "is_migrated_from_old_version"
    /**
     * This file, named after the package, holds the track fields and put(). The other helpers read
     * and write Preferences.sharedPreferences, so get() sees a put() value only if both
     * resolve to the same file. It is created on first access to this object, so App.getContext()
     * must be ready by then.
     */
    val sharedPreferences: SharedPreferences = App.getContext().getSharedPreferences(
            App.getContext().packageName, 0)


    @JvmStatic
    fun isFBAvailable(): Boolean = getBoolean(FACEBOOK_AVAILABILITY, false)

    @JvmStatic
    fun getLogged(): Boolean = getBoolean(IS_LOGGED, false)

    @JvmStatic
    fun setLogged(logged: Boolean) { putBoolean(IS_LOGGED, logged) }

    @JvmStatic
    fun getMigrated(): Boolean = getBoolean(IS_MIGRATED_FROM_OLD_VERSION, false)

    @JvmStatic
    fun setMigrated(migrated: Boolean) { putBoolean(IS_MIGRATED_FROM_OLD_VERSION, migrated) }

    @JvmStatic
    fun getPlayButtonHolder(): Boolean = getBoolean(IS_PLAY_BUTTON_HOLDER_STATU, false)

    @JvmStatic
    fun setPlayButtonHolder(holder: Boolean) { putBoolean(IS_PLAY_BUTTON_HOLDER_STATU, holder) }

    @JvmStatic
    fun getStateInternet(): NetworkResult? {
        // With no saved state, json is null and Gson returns null, so callers get null until
        // setStateInternet has run once.
        val json = getString(STATE_INTERNET, null)
        return Gson().fromJson(json, NetworkResult::class.java)
    }

    fun setStateInternet(state: NetworkResult) { putString(STATE_INTERNET,
            Gson().toJson(state)
    ) }

    fun setFBisAvailable(value: Boolean) { putBoolean(FACEBOOK_AVAILABILITY, value) }

    fun getBoolean(key: String, default: Boolean) = Preferences.sharedPreferences.getBoolean(key, default)

    /**
     * The parameter named default is the value stored, not a fallback.
     */
    fun putBoolean(key: String, default: Boolean) {
        val editor = Preferences.sharedPreferences.edit()
        editor.putBoolean(key, default)
        editor.apply()
    }

    /**
     * This is read on each access and stays false until setStatusCurrentTrack(true) is called.
     */
    val statusCurrentTrack get() = getBoolean(STATUS_CURENT_TRACK, false)

    fun setStatusCurrentTrack(b: Boolean) { putBoolean(
            STATUS_CURENT_TRACK, b) }

    @JvmStatic
    fun saveTrack(track: BasePlaylistUnit?) {
        // All four fields are written even for a null track, each becoming "", so no field from a
        // previous track survives.
        val editor = sharedPreferences.edit()
        putSafely(editor, CURENT_TRACK_ALBUM, track?.album)
        putSafely(editor, CURENT_TRACK_ARTIST, track?.artist)
        putSafely(editor, CURENT_TRACK_TITLE, track?.title)
        putSafely(editor, CURENT_TRACK_IMAGE, track?.thumbnailUrl)
        editor.apply()
    }

    @JvmStatic
    fun saveTrack(track: MetaTrack) {
        // These are the same four keys, filled from the nested track object.
        val editor = sharedPreferences.edit()
        putSafely(editor, CURENT_TRACK_ALBUM, track.track.album)
        putSafely(editor, CURENT_TRACK_ARTIST, track.track.artist)
        putSafely(editor, CURENT_TRACK_TITLE, track.track.title)
        putSafely(editor, CURENT_TRACK_IMAGE, track.track.thumbnailUrl)
        editor.apply()
    }

    @JvmStatic
    fun getTrack(): SharePrefCurrentTrack {
        val prefs = sharedPreferences
        // saveTrack writes these keys only through putSafely, which stores "" in place of null,
        // and the default here is also "". A track that was never saved therefore reads as four
        // empty strings.
        return SharePrefCurrentTrack(
                prefs.getString(CURENT_TRACK_ALBUM, "")!!,
                prefs.getString(CURENT_TRACK_ARTIST, "")!!,
                prefs.getString(CURENT_TRACK_TITLE, "")!!,
                prefs.getString(CURENT_TRACK_IMAGE, "")!!
        )
    }

    fun putSafely(editor: SharedPreferences.Editor, key: String, data: String?) {
        // Null and empty data both end up as "", which keeps the key present instead of removing
        // it.
        if (data != null && data.isNotEmpty()) editor.putString(key, data)
        if (data == null || data.isEmpty()) editor.putString(key, "")
    }

    fun getString(key: String, defaultString: String?) =
            Preferences.sharedPreferences.getString(key, defaultString)

    fun putString(key: String, value: String?) {
        val editor = Preferences.sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    inline fun <reified T> get(key: String): T {
        val json = Preferences.sharedPreferences.getString(key, null)
        // T::class.java passes only the erased class, so the type arguments of a generic T play no
        // part in parsing.
        return GsonBuilder().create().fromJson(json, T::class.java)
    }

    inline fun <reified T> put(value: T, key: String) {
        // A new Gson is built on each call, and the value is stored as its JSON text under the
        // given key.
        val json = GsonBuilder().create().toJson(value)
        val editor = sharedPreferences.edit()
        editor.putString(key, json)
        editor.apply()
    }

}
