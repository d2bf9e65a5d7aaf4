package com.evroren.recradio.data.model.error

import com.google.gson.annotations.SerializedName

/**
 * Body of a failed call: {"error": {"message": "..."}}.
 */
data class ErrorResponse(
    @SerializedName("error")
    val error: ErrorBody?
)
