/*
 * Gson-mapped reply to a cancellation call, carrying its boolean "request" field.
 */
package com.evroren.recradio.data.model.subscription

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionResponse(
    @SerializedName("request")
    val request: Boolean
)
