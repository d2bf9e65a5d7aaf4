/*
 * Checks an auth response and saves a session from it. It returns null on success, and the
 * localized error_token message when the device code is null or empty or the user is missing.
 */
package com.evroren.recradio.util

import android.text.TextUtils
import com.evroren.recradio.App
import com.evroren.recradio.getContext
import com.evroren.recradio.data.model.auth.AuthResponse
import com.evroren.recradio.data.model.auth.AuthTypeEnum
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio2.R

object AuthHelper {

    @JvmStatic
    fun authResponse(
        authTypeEnum: AuthTypeEnum,
        authResponse: AuthResponse,
    ): String? {
        val deviceCode = authResponse.deviceCode
        val user = authResponse.userResult.user

        if (TextUtils.isEmpty(deviceCode)) {
            return App.getContext().getString(R.string.error_token)
        }
        if (user == null) return App.getContext().getString(R.string.error_token)
        // The elvis fallback only satisfies the type, because isEmpty has already rejected a null
        // code.
        SessionService.composeAndSaveSession(authTypeEnum, deviceCode ?: "", user)
        return null
    }
}
