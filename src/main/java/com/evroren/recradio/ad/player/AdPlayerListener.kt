package com.evroren.recradio.ad.player

import com.evroren.recradio.ad.AdType

/**
 * Receives what an AdPlayer reports: its events and the state of the ad on show.
 */
interface AdPlayerListener {
    fun onPlayerEvent(event: AdPlayerEvent, adType: AdType)

    fun onAdStateChanged(adState: AdState, adType: AdType)
}
