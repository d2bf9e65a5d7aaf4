/*
 * Wraps the JSON result object as a ChatUserPhoneByCall holding call_phone and check_id.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ResultPhoneResponse(
    @SerializedName("result")
    val result: ChatUserPhoneByCall
) {
    override fun toString(): String {
        return "ResultPhoneResponse(result=$result)"
    }
}
