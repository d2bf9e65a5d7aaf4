/*
 * Removes tracks whose ids appear in a list of ids to hide, and maps tracks to their ids. Each id
 * is converted to Int before it is compared.
 */
package com.evroren.recradio.extensions

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.station.RecentlyListenedTrack

fun List<BaseTrackPlaylistUnit>.exclude(
        tracksToHide: List<Int>
): List<BaseTrackPlaylistUnit> = filter { unit -> !tracksToHide.contains(unit.id.toInt()) }

fun List<RecentlyListenedTrack>.excludeRecently(
        tracksToHide: List<Int>
): List<RecentlyListenedTrack> = filter { unit -> !tracksToHide.contains(unit.id.toInt()) }

fun List<BaseTrackPlaylistUnit>.mapToIds(): List<Int> {
    return map { it.id.toInt() }
}
