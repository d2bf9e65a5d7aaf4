package com.evroren.recradio.activity.player.fragment.track.service

/**
 * One music service in the track menu; the id is what PrefsHelper stores for the service order.
 */
data class ItemServiceEntity(val id: Int)
