package com.evroren.recradio.ad.player

enum class AdPlayerEvent {
    // Player ready to play ad
    READY,
    // Ad started play
    STARTED,
    // Ad completed
    COMPLETED,
    SKIPPED,
    NONE,
    FAILED,
    FORCE_SKIPPED,
}
