package com.evroren.recradio.coreui.preferences

/**
 * The now-playing track as SharedPrefsHelper stores it; a field never saved reads as "".
 */
data class SharePrefCurrentTrack(
    val album: String,
    val artist: String,
    val song: String,
    val image: String,
)
