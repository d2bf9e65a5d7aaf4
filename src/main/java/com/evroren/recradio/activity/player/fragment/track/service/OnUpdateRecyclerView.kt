package com.evroren.recradio.activity.player.fragment.track.service

/**
 * The setup sheet; told by one list's adapter that a service left it for the other list.
 */
interface OnUpdateRecyclerView {
    fun onUpdate(behavior: ServiceStatus, item: ItemServiceEntity)
}
