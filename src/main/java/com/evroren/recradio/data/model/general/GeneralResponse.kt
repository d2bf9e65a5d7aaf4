package com.evroren.recradio.data.model.general

import com.google.gson.annotations.SerializedName

/**
 * Answer of calls that return no data, only an optional text for the user.
 */
data class GeneralResponse(
    @SerializedName("message")
    val message: String? = null
)
