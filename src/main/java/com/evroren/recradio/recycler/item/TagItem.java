package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.stations.StationTag;
import com.miderio.recycler.item.BaseItem;

/**
 * A genre tag button; a tap flips selected before the listener hears of it.
 */
public class TagItem extends BaseItem<StationTag> {
    @NonNull
    public final Listener listener;
    public boolean selected;

    public TagItem(@NonNull StationTag tag, boolean selected, @NonNull Listener listener) {
        super(tag);
        this.selected = selected;
        this.listener = listener;
    }

    public interface Listener {
        void click(@NonNull TagItem item);
    }
}
