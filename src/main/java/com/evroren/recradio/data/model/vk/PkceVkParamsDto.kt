/*
 * Gson-mapped PKCE parameters for VK sign-in. They are the code verifier, the challenge derived
 * from it, the challenge method naming that derivation, and a state value. Each field comes from
 * the JSON key of the same name.
 */
package com.evroren.recradio.data.model.vk

import com.google.gson.annotations.SerializedName

data class PkceVkParamsDto(
    @SerializedName("codeVerifier")
    val codeVerifier: String,
    @SerializedName("codeChallenge")
    val codeChallenge: String,
    @SerializedName("codeChallengeMethod")
    val codeChallengeMethod: String,
    @SerializedName("state")
    val state: String,
)
