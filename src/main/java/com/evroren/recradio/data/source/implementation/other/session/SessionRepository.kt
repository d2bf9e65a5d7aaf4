/*
 * Turns a Session into JSON with Gson and back, storing the text through SessionPrefsHelper.
 */
package com.evroren.recradio.data.source.implementation.other.session

import com.google.gson.Gson
import com.evroren.recradio.data.model.session.Session

object SessionRepository {
    fun getSession():Session? {
        val sessionJson = SessionPrefsHelper.getString(null)
        val gson =  Gson()
        // A missing string gives null; saving null stores the JSON text null, which also reads
        // back as null.
        return gson.fromJson(sessionJson, Session::class.java)
    }

    fun saveSession(session: Session?) {
        val gson =  Gson()
        val sessionJson = gson.toJson(session)
        SessionPrefsHelper.putString(sessionJson)
    }
}
