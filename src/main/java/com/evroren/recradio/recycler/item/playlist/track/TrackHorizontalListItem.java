package com.evroren.recradio.recycler.item.playlist.track;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

/**
 * A track tile inside a horizontal list row.
 */
public class TrackHorizontalListItem extends BaseTrackPlaylistUnitItem {

    public TrackHorizontalListItem(@NonNull BaseTrackPlaylistUnit data, @NonNull Listener listener) {
        super(data, listener);
    }
}
