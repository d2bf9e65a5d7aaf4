/*
 * Gson-mapped reply whose JSON "result" array is read as a list of integers.
 */
package com.evroren.recradio.data.model.tracks

import com.google.gson.annotations.SerializedName

data class TrackCheckShowResponse(
    @SerializedName("result")
    val result: List<Int> = emptyList()
)
