// Stand-in for com.devbrackets.android.playlistcore.manager.ListPlaylistManager (playlistcore, not served by Maven Central).
package com.devbrackets.android.playlistcore.manager

import android.app.Application
import android.app.Service
import com.devbrackets.android.playlistcore.api.PlaylistItem

/** A playlist manager over a plain list of items. */
open class ListPlaylistManager<I : PlaylistItem>(
    application: Application,
    mediaServiceClass: Class<out Service>
) : BasePlaylistManager<I>(application, mediaServiceClass) {

    var items: List<I> = emptyList()
        protected set

    override val itemCount: Int
        get() = items.size

    override fun getItem(index: Int): I? = items.getOrNull(index)

    /** Takes a new playlist and the index to start at (kept within the list). */
    open fun setParameters(items: List<I>, startIndex: Int) {
        this.items = items
        currentPosition = if (items.isEmpty()) INVALID_POSITION else startIndex.coerceIn(0, items.size - 1)
    }

    /** Takes a new playlist and plays it from startIndex at seekPosition (ms). */
    open fun play(items: List<I>, startIndex: Int, seekPosition: Long, startPaused: Boolean) {
        setParameters(items, startIndex)
        play(seekPosition, startPaused)
    }

    override fun reset() {
        super.reset()
        items = emptyList()
    }
}
