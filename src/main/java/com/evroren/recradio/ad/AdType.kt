package com.evroren.recradio.ad

/**
 * What an ad plays before: a live station stream or a podcast track.
 */
enum class AdType {
    STATION,
    PODCAST,
}
