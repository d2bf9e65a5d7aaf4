package com.evroren.recradio.internet

import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Builds the request for the networks InternetManager watches: any network that reaches the
 * internet.
 */
class InternetFactory {

    fun createRequest(): NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
}
