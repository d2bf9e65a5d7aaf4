package com.evroren.recradio.data.model.payment

import com.google.gson.annotations.SerializedName

/**
 * {"result": {"premium": true|false}}: whether the server accepted the purchase.
 */
data class PaymentValidationResponse(
    @SerializedName("result")
    val paymentValidationResult: PaymentValidationResult
)
