package com.evroren.recradio.activity.player.fragment.track.service

/**
 * Which list a service moves to: ADD to the shown (active) services, REMOVE to the hidden ones.
 */
enum class ServiceStatus {
    ADD,
    REMOVE,
}
