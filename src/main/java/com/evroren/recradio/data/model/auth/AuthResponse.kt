package com.evroren.recradio.data.model.auth

import com.evroren.recradio.data.model.user.User
import com.google.gson.annotations.SerializedName

/**
 * Answer to a sign-in or registration: {"device_code": "...", "result": {"user": {...}}}. The
 * device code becomes the session token sent as X-Device-Code.
 */
data class AuthResponse(
    @SerializedName("device_code")
    val deviceCode: String?,
    @SerializedName("result")
    val userResult: UserResult
)
