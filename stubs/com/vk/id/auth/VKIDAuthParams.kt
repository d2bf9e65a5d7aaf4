// Stand-in for com.vk.id.auth.VKIDAuthParams (VK ID sign-in SDK, not served by Maven Central).
package com.vk.id.auth

/** What an authorization asks for: the scopes, and the PKCE state and code challenge. */
class VKIDAuthParams private constructor(
    val scopes: Set<String>,
    val state: String?,
    val codeChallenge: String?,
) {
    class Builder {
        var scopes: Set<String> = emptySet()
        var state: String? = null
        var codeChallenge: String? = null

        fun build(): VKIDAuthParams = VKIDAuthParams(scopes, state, codeChallenge)
    }
}
