/*
 * Maps a JSON object's call_phone and check_id keys into two nullable strings; ResultPhoneResponse
 * wraps one of these.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ChatUserPhoneByCall(
    @SerializedName("call_phone")
    val callPhone: String?,
    @SerializedName("check_id")
    val checkId: String?
) {
    override fun toString(): String {
        return "ChatUserPhoneByCall(callPhone=$callPhone, checkId=$checkId)"
    }
}
