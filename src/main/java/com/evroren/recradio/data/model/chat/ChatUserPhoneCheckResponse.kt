/*
 * Maps a status-check reply: an integer status, an optional message and an optional device_code.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ChatUserPhoneCheckResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("device_code")
    val deviceCode: String?
) {
    /**
     * True only when status equals 1 and message is null or empty; status 1 with any message text
     * still fails.
     */
    fun isSuccess(): Boolean {
        return message.isNullOrEmpty() && status == 1
    }

    override fun toString(): String {
        return "ChatUserPhoneCheckResponse(status=$status, message=$message, deviceCode=$deviceCode)"
    }
}
