package com.evroren.recradio.recycler.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miderio.recycler.item.BaseItem;

import java.util.List;

/**
 * Content of a horizontal list row: its height in pixels and the items it scrolls through.
 */
public class HorizontalListData {
    public final int height;
    /**
     * Replaced as a whole by HorizontalListItem.itemsChanged.
     */
    @NonNull
    public List<BaseItem> items;
    /**
     * Shown as an empty item when the list has no items; without it an empty row collapses.
     */
    @Nullable
    public String emptyText;
    /**
     * Narrow spacing between the entries instead of the standard one.
     */
    public boolean smallMargin = false;
    /**
     * In a staggered grid the row takes the full width.
     */
    public boolean staggeredGridSpan = true;

    public HorizontalListData(int height, @NonNull List<BaseItem> items) {
        this.height = height;
        this.items = items;
    }
}
