package com.evroren.recradio.data.model.auth

import com.evroren.recradio.data.model.user.User
import com.google.gson.annotations.SerializedName

/**
 * The "result" object of AuthResponse; user is null when the server sent none.
 */
data class UserResult(
    @SerializedName("user")
    val user: User?
)
