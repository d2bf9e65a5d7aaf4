/*
 * Inner object of an error reply, holding the optional message text.
 */
package com.evroren.recradio.data.model.error

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("message")
    val message: String?
)
