/*
 * Gson mapping of a premium subscription record; the date, period and price stay raw strings, and
 * cancellation is a boolean flag.
 */
package com.evroren.recradio.data.model.premium

import com.google.gson.annotations.SerializedName

data class LastPremium(
    @SerializedName("id")
    val id: String,
    @SerializedName("date_time")
    val dateTime: String,
    @SerializedName("subscription_id")
    val subscriptionId: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("is_cancel")
    val isCancel: Boolean,
    @SerializedName("period")
    val period: String,
    @SerializedName("price")
    val price: String
)
