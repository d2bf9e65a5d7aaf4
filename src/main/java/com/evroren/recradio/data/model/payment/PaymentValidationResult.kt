/*
 * Inner result of a purchase check; a missing premium key reads as false.
 */
package com.evroren.recradio.data.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentValidationResult(
    @SerializedName("premium")
    val isPremium: Boolean = false
)
