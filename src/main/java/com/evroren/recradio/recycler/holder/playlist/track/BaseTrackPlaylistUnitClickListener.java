/*
 * Routes a click on a track playlist unit row to one of two static handlers on
 * BaseTrackPlaylistUnitHolder. The integer action fixed at construction picks the handler.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.view.View;

import com.evroren.recradio.recycler.item.playlist.track.BaseTrackPlaylistUnitItem;

public final class BaseTrackPlaylistUnitClickListener implements View.OnClickListener {
    public final int action;
    public final BaseTrackPlaylistUnitItem item;

    public BaseTrackPlaylistUnitClickListener(BaseTrackPlaylistUnitItem baseTrackPlaylistUnitItem, int i) {
        this.action = i;
        this.item = baseTrackPlaylistUnitItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 goes to the item-click handler. Every other value, not only 1, goes to the
        // long-click handler.
        switch (this.action) {
            case 0:
                BaseTrackPlaylistUnitHolder.onItemClick(this.item, view);
                return;
            default:
                BaseTrackPlaylistUnitHolder.onItemLongClickAction(this.item, view);
                return;
        }
    }
}
