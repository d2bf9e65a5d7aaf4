// Stand-in for com.vk.id.VKID (VK ID sign-in SDK, not served by Maven Central).
// Plain: no VK ID service or VK app is reachable here, so an authorization always fails
// without a code or token.
package com.vk.id

import android.content.Context
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams

class VKID private constructor(private val context: Context) {

    fun authorize(authCallback: VKIDAuthCallback, params: VKIDAuthParams = VKIDAuthParams.Builder().build()) {
        authCallback.onFail(VKIDAuthFail.NoBrowserAvailable("No VK ID service or browser is available", null))
    }

    companion object {
        @Volatile
        private var initialized: VKID? = null

        @JvmStatic
        fun init(context: Context) {
            initialized = VKID(context.applicationContext ?: context)
        }

        /** The SDK set up by init; reading it before init is an error, as in the SDK. */
        @JvmStatic
        val instance: VKID
            get() = initialized ?: throw IllegalStateException("VKID is not initialized, call VKID.init(context) first")
    }
}
