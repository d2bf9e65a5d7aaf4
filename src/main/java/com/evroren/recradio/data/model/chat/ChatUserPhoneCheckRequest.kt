/*
 * Carries a phone, check id and name for Gson; phone and name serialize under their own property
 * names.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ChatUserPhoneCheckRequest(
    val phone: String,
    @SerializedName("check_id")
    val checkId: String,
    val name: String
) {
    override fun toString(): String {
        return "ChatUserPhoneCheckRequest(phone=$phone, checkId=$checkId, name=$name)"
    }
}
