package com.evroren.recradio.recycler.item.select;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * One choice in a pick list, shown by its name (the data must be an ISelect) with a tick when
 * selected.
 */
public class BaseSelectItem<T> extends BaseItem<T> {
    @NonNull
    public final Listener listener;
    public boolean selected;

    public BaseSelectItem(@NonNull T data, boolean selected, @NonNull Listener listener) {
        super(data);
        this.selected = selected;
        this.listener = listener;
    }

    public interface Listener {
        void click(@NonNull BaseSelectItem item);
    }
}
