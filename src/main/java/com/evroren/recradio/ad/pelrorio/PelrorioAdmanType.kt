/*
 * Pairs each ad placement kind with the player id sent in ad requests.
 */
package com.evroren.recradio.ad.pelrorio

enum class PelrorioAdmanType(val playerId: Int) {
    RADIO(80571),
    PODCAST(80573);
}
