package com.evroren.recradio.activity.player.fragment.track.service

/**
 * The music services a track can be opened in. Ids 0 to 2 are active by default, 3 to 5 not
 * (PrefsHelper.loadServiceItems).
 */
enum class ItemServicesItems(val item: ItemServiceEntity) {
    YANDEX_MUSIC(ItemServiceEntity(0)),
    APPLE_MUSIC(ItemServiceEntity(1)),
    SPOTIFY(ItemServiceEntity(2)),
    YOUTUBE_MUSIC(ItemServiceEntity(3)),
    VK_MUSIC(ItemServiceEntity(4)),
    DEEZER(ItemServiceEntity(5)),
}
