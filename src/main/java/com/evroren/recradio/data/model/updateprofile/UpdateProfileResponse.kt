package com.evroren.recradio.data.model.updateprofile

import com.google.gson.annotations.SerializedName

/**
 * {"result": {"user": {...}}} with the profile as the server stored it.
 */
data class UpdateProfileResponse(
    @SerializedName("result")
    val updateProfileResult: UpdateProfileResult
)
