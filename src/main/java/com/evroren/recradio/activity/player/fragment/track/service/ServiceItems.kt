/*
 * Maps a stored service id to its enum entry, and from that entry to its name, icon and search
 * address. getByValue keeps the stored order and drops unknown ids. The other extensions look up
 * through service(), which throws for an id with no entry, so entities from getByValue are fine to
 * pass to them.
 */
package com.evroren.recradio.activity.player.fragment.track.service

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evroren.recradio2.R

/**
 * The saved service ids as entities, in the order given; ids that name no service are dropped.
 */
fun ArrayList<Int>.getByValue(): ArrayList<ItemServiceEntity> {
    val result = ArrayList<ItemServiceEntity>()
    // Order follows the saved list: ids [2, 0] give the entities for 2 then 0, and [7, 1] gives
    // only the one for 1.
    for (id in this) {
        // Each saved id is a linear scan over the six entries. A duplicate id in the saved list
        // stays duplicated in the result.
        ItemServicesItems.entries.firstOrNull { it.item.id == id }?.let { result.add(it.item) }
    }
    return result
}

/** The service's name. */
@StringRes
fun ItemServiceEntity.nameRes(): Int = when (service()) {
    ItemServicesItems.YANDEX_MUSIC -> R.string.player_service_yandex_music
    ItemServicesItems.APPLE_MUSIC -> R.string.player_service_apple_music
    ItemServicesItems.SPOTIFY -> R.string.player_service_spotify
    ItemServicesItems.YOUTUBE_MUSIC -> R.string.player_service_youtube_music
    ItemServicesItems.VK_MUSIC -> R.string.player_service_vk_music
    ItemServicesItems.DEEZER -> R.string.player_service_deezer
}

/** The service's icon. */
@DrawableRes
fun ItemServiceEntity.iconRes(): Int = when (service()) {
    ItemServicesItems.YANDEX_MUSIC -> R.drawable.ic_service_yandex_music
    ItemServicesItems.APPLE_MUSIC -> R.drawable.ic_service_apple_music
    ItemServicesItems.SPOTIFY -> R.drawable.ic_service_spotify
    ItemServicesItems.YOUTUBE_MUSIC -> R.drawable.ic_service_youtube_music
    ItemServicesItems.VK_MUSIC -> R.drawable.ic_service_vk_music
    ItemServicesItems.DEEZER -> R.drawable.ic_service_deezer
}

/**
 * The service's search address for IntentHelper.openService, which appends the track to it.
 */
fun ItemServiceEntity.searchSite(): String = when (service()) {
    // Each address ends where the encoded query is appended, either as a query parameter value or
    // as a path segment.
    ItemServicesItems.YANDEX_MUSIC -> "https://music.yandex.ru/search?text="
    ItemServicesItems.APPLE_MUSIC -> "https://music.apple.com/search?term="
    ItemServicesItems.SPOTIFY -> "https://open.spotify.com/search/"
    ItemServicesItems.YOUTUBE_MUSIC -> "https://music.youtube.com/search?q="
    ItemServicesItems.VK_MUSIC -> "https://vk.com/audio?q="
    ItemServicesItems.DEEZER -> "https://www.deezer.com/search/"
}

/**
 * first throws NoSuchElementException for an id no entry has, for example ItemServiceEntity(9).
 */
private fun ItemServiceEntity.service(): ItemServicesItems = ItemServicesItems.entries.first { it.item.id == id }
