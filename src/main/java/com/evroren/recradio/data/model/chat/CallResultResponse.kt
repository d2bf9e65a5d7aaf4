/*
 * Maps a JSON reply holding a nested result and an optional message, and reduces both to one
 * success flag.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class CallResultResponse(
    @SerializedName("result")
    val result: CallSuccessResponse?,
    @SerializedName("message")
    var message: String? = null
) {
    /**
     * Any non-empty message means failure; otherwise a null result or a null success flag also
     * yields false.
     */
    fun isSuccess(): Boolean {
        if (!message.isNullOrEmpty()) return false
        return result?.success ?: false
    }

    override fun toString(): String {
        return "CallResultResponse(result=$result, message=$message)"
    }
}
