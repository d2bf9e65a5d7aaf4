// Stand-in for com.vk.id.auth.AuthCodeData (VK ID sign-in SDK, not served by Maven Central).
package com.vk.id.auth

/** The authorization code of a PKCE flow and the device it was issued to. */
class AuthCodeData(
    val code: String,
    val deviceId: String,
)
