package com.evroren.recradio.internet

/**
 * Connectivity as the system reports it: a network came up, is about to be lost, or was lost.
 */
enum class NetworkResult {
    CONNECTED,
    DISCONNECTED,
    DISCONNECTING,
}
