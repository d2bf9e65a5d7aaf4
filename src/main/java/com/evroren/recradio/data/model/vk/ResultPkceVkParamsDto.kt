/*
 * Middle Gson layer mapping the "pkce" object onto PkceVkParamsDto's four fields.
 */
package com.evroren.recradio.data.model.vk

import com.google.gson.annotations.SerializedName

data class ResultPkceVkParamsDto(
    @SerializedName("pkce")
    val pkce: PkceVkParamsDto
)
