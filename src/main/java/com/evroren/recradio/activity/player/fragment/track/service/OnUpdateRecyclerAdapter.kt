package com.evroren.recradio.activity.player.fragment.track.service

/**
 * A menu that shows the active services; told to rebuild its list when the setup sheet closes.
 */
interface OnUpdateRecyclerAdapter {
    fun onUpdate()
}
