package com.evroren.recradio.recycler.holder.playlist.track;

import android.view.View;

import com.evroren.recradio.recycler.item.playlist.track.TrackHorizontalListItem;

/**
 * Track tile in a horizontal list row: the large cover, with the play sign over it while the track
 * is not playing. Its views are bound by the base class's binding.
 */
public class TrackHorizontalListHolder extends BaseTrackPlaylistUnitHolder<TrackHorizontalListItem> {

    public TrackHorizontalListHolder(View view) {
        super(view);
    }

    @Override
    public boolean isBigImage() {
        return true;
    }

    @Override
    public boolean isShowPlayStatus() {
        return true;
    }
}
