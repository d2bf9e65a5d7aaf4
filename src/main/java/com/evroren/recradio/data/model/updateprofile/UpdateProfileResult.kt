/*
 * The "result" object of UpdateProfileResponse; user is null when the server sent none.
 */
package com.evroren.recradio.data.model.updateprofile

import com.evroren.recradio.data.model.user.User
import com.google.gson.annotations.SerializedName

data class UpdateProfileResult(
    @SerializedName("user")
    val user: User?
)
