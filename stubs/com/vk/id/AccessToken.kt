// Stand-in for com.vk.id.AccessToken (VK ID sign-in SDK, not served by Maven Central).
package com.vk.id

/** A VK access token with the id of the user it belongs to and its expiry time. */
class AccessToken(
    val token: String,
    val userID: Long,
    val expireTime: Long,
)
