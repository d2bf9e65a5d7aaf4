/*
 * Plain holder that puts an authorization code and device id with the PKCE values and state.
 */
package com.evroren.recradio.data.model.vk

data class VkParams(
    val code: String,
    val deviceId: String,
    val codeVerifier: String,
    val codeChallenge: String,
    val codeChallengeMethod: String,
    val state: String
)
