/*
 * Outer Gson wrapper where the JSON "result" object holds the nested PKCE block.
 */
package com.evroren.recradio.data.model.vk

import com.google.gson.annotations.SerializedName

data class ResultPkceVkDto(@SerializedName("result") val result: ResultPkceVkParamsDto)
