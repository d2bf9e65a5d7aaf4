package com.evroren.recradio.recycler.item.playlist.track;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;

/**
 * A track, record or podcast episode in a list; the subclasses pick how it is drawn.
 */
public abstract class BaseTrackPlaylistUnitItem extends BasePlaylistUnitItem<BaseTrackPlaylistUnit> {

    public BaseTrackPlaylistUnitItem(@NonNull BaseTrackPlaylistUnit data, @NonNull Listener listener) {
        super(data, listener);
    }
}
