package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * The text shown in place of an empty list.
 */
public class EmptyItem extends BaseItem<String> {
    /**
     * In a staggered grid the item takes the full width instead of one column.
     */
    public final boolean staggeredGridSpan;

    public EmptyItem(@NonNull String text) {
        this(text, false);
    }

    public EmptyItem(@NonNull String text, boolean staggeredGridSpan) {
        super(text);
        this.staggeredGridSpan = staggeredGridSpan;
    }
}
