/*
 * Forwards a long press to the static handler that matches the item's kind, chosen by an int: 0
 * for station items, 1 for track playlist items and any other value for podcast list items. The
 * item is stored as BaseItem and cast only in the chosen branch, so the type given to the
 * constructor must match the item's class.
 */
package com.evroren.recradio.recycler.holder.playlist.station;

import android.view.View;

import com.evroren.recradio.recycler.holder.playlist.track.BaseTrackPlaylistUnitHolder;
import com.evroren.recradio.recycler.holder.podcast.PodcastHorizontalListHolder;
import com.evroren.recradio.recycler.item.playlist.station.BaseStationItem;
import com.evroren.recradio.recycler.item.playlist.track.BaseTrackPlaylistUnitItem;
import com.evroren.recradio.recycler.item.podcast.PodcastHorizontalListItem;
import com.miderio.recycler.item.BaseItem;

public final class StationLongClickListener implements View.OnLongClickListener {
    public final BaseItem item;
    public final int type;

    public StationLongClickListener(BaseItem item, int type) {
        this.type = type;
        this.item = item;
    }

    // type selects the holder whose long-click handler matches the item
    @Override
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0:
                // A mismatched type and item throws ClassCastException here, at press time, not
                // when the listener is built.
                return BaseStationHolder.onItemLongClick((BaseStationItem) item, view);
            case 1:
                return BaseTrackPlaylistUnitHolder.onItemLongClick((BaseTrackPlaylistUnitItem) item, view);
            default:
                return PodcastHorizontalListHolder.longClickItem((PodcastHorizontalListItem) item, view);
        }
    }
}
