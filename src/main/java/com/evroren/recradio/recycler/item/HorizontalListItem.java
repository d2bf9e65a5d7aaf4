package com.evroren.recradio.recycler.item;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.recycler.data.HorizontalListData;
import com.miderio.recycler.item.BaseItem;

import java.util.List;

/**
 * A row holding a horizontally scrolled list. The item outlives its holders, so it keeps the
 * scroll position, and new content reaches the holder bound to it through ItemChangedListener.
 */
public class HorizontalListItem extends BaseItem<HorizontalListData> {
    /**
     * The nested list's layout manager state, saved while it scrolls.
     */
    @Nullable
    public Parcelable scrollState;
    @Nullable
    private ItemChangedListener itemChangedListener;

    public HorizontalListItem(@NonNull HorizontalListData data) {
        super(data);
    }

    /**
     * Replaces the row's items; a bound holder shows them at once.
     */
    public void itemsChanged(@NonNull List<BaseItem> items) {
        getData().items = items;
        if (itemChangedListener != null) {
            itemChangedListener.itemsChanged(items);
        }
    }

    public void setItemChangedListener(@Nullable ItemChangedListener itemChangedListener) {
        this.itemChangedListener = itemChangedListener;
    }

    public interface ItemChangedListener {
        void itemsChanged(@NonNull List<BaseItem> items);
    }
}
