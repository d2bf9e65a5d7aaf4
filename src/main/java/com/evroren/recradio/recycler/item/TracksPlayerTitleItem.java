/*
 * Carries the open track as its data and one click listener. The item passes itself to click, so
 * the handler reaches the track through the item's data.
 */
package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.miderio.recycler.item.BaseItem;

/**
 * Title and subtitle of the track open in the tracks player.
 */
public class TracksPlayerTitleItem extends BaseItem<BaseTrackPlaylistUnit> {
    @NonNull
    public final Listener listener;

    /**
     * The track and listener are both required; the track stays the item's data for its whole
     * life.
     */
    public TracksPlayerTitleItem(@NonNull BaseTrackPlaylistUnit track, @NonNull Listener listener) {
        super(track);
        this.listener = listener;
    }

    public interface Listener {
        void click(@NonNull TracksPlayerTitleItem item);
    }
}
