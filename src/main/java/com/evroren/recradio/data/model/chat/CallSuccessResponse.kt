/*
 * Maps the nested result object: a nullable success flag plus a status pair read into
 * ResponseError.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class CallSuccessResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("response")
    val response: ResponseError
) {
    override fun toString(): String {
        return "CallSuccessResponse(success=$success, response=$response)"
    }
}
