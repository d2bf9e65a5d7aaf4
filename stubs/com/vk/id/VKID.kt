// Stand-in for com.vk.id.VKID (VK ID sign-in SDK, not served by Maven Central).
// Plain: no VK ID service or VK app is reachable here. The stand-in plays the VK ID page on
// which this device's VK account agrees: for a PKCE request it hands back a fresh one-time code
// and the device id (kept per install), which the app's backend checks; without a PKCE
// challenge and state it fails, as there is nothing to issue a code for.
package com.vk.id

import android.content.Context
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams

class VKID private constructor(private val context: Context) {

    fun authorize(authCallback: VKIDAuthCallback, params: VKIDAuthParams = VKIDAuthParams.Builder().build()) {
        if (params.codeChallenge.isNullOrEmpty() || params.state.isNullOrEmpty()) {
            authCallback.onFail(VKIDAuthFail.FailedApiCall("No PKCE challenge to issue a code for", null))
            return
        }
        val prefs = context.getSharedPreferences("vkid_stand_in", Context.MODE_PRIVATE)
        val deviceId = prefs.getString("device_id", null)
            ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
        authCallback.onAuthCode(AuthCodeData(java.util.UUID.randomUUID().toString(), deviceId), true)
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
