/*
 * Maps a status and status_text pair, both nullable strings; the property name status_text mirrors
 * the JSON key.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("status")
    val status: String?,
    @SerializedName("status_text")
    val status_text: String?
) {
    override fun toString(): String {
        return "ResponseError(status=$status, status_text=$status_text)"
    }
}
