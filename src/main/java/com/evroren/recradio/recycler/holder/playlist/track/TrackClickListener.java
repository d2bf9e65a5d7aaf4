/*
 * Routes a click on a track row to TrackHolder's drag or more handler, picked by the action code
 * given at construction.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.view.View;

import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

public final class TrackClickListener implements View.OnClickListener {
    public final int action;
    public final TrackItem item;

    public TrackClickListener(TrackItem trackItem, int i) {
        this.action = i;
        this.item = trackItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 goes to the drag handler, and any other value is treated as the more button.
        switch (this.action) {
            case 0:
                TrackHolder.onDragClick(this.item, view);
                return;
            default:
                TrackHolder.onMoreClick(this.item, view);
                return;
        }
    }
}
