/*
 * Probes Facebook's Graph endpoint once per call and records the outcome through
 * SharedPrefsHelper.setFBisAvailable. pingWithOkHttp starts the request on the IO dispatcher in
 * the caller's scope and returns at once. The stored flag therefore changes later, or not at all
 * if the scope is cancelled first.
 */
package com.evroren.recradio.internet

import com.evroren.recradio.util.SharedPrefsHelper
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Checks whether Facebook can be reached from this network and stores the answer, which decides
 * whether the Facebook sign-in buttons are shown (SharedPrefsHelper.isFBAvailable).
 */
class FacebookChecker {

    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()

    fun pingWithOkHttp(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val request = Request.Builder().url(PING_URL).head().build()
            val available = try {
                // Any HTTP reply below 500, even 404, counts as reachable. use closes the
                // response.
                client.newCall(request).execute().use { it.code < 500 }
            } catch (e: IOException) {
                Timber.d("facebook not reachable: $e")
                false
            }
            SharedPrefsHelper.setFBisAvailable(available)
        }
    }

    private companion object {
        const val PING_URL = "https://graph.facebook.com/"
    }
}
