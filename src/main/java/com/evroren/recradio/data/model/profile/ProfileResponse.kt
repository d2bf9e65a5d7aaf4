package com.evroren.recradio.data.model.profile

import com.evroren.recradio.data.model.user.User
import com.google.gson.annotations.SerializedName

/**
 * {"user": {...}}; user is null when the server sent none.
 */
data class ProfileResponse(
    @SerializedName("user")
    val user: User?
)
