/*
 * Forwards a view's click to one of two static station handlers on BaseStationHolder, chosen by
 * the int given with the item at construction.
 */
package com.evroren.recradio.recycler.holder.playlist.station;

import android.view.View;

import com.evroren.recradio.recycler.item.playlist.station.BaseStationItem;

public final class StationClickListener implements View.OnClickListener {
    public final BaseStationItem item;
    public final int type;

    public StationClickListener(BaseStationItem item, int type) {
        this.type = type;
        this.item = item;
    }

    // type selects which station handler receives the click
    @Override
    public final void onClick(View view) {
        // Only a type of 0 goes to onDetailLongClick; every other value, negative ones included,
        // falls through to onItemClick.
        switch (type) {
            case 0:
                BaseStationHolder.onDetailLongClick(item, view);
                break;
            default:
                BaseStationHolder.onItemClick(item, view);
                break;
        }
    }
}
