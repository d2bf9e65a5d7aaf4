package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miderio.recycler.item.BaseItem;

/**
 * The search row at the top of a searchable page. It keeps its margins and whether it is shown,
 * and tells the holder bound to it when that changes.
 */
public class SearchItem extends BaseItem<Void> {
    public final int marginLeft;
    public final int marginTop;
    public final int marginRight;
    public final int marginBottom;
    @NonNull
    public final Listener listener;
    public boolean show = true;
    @Nullable
    private ItemChangedListener itemChangedListener;

    public SearchItem(int marginLeft, int marginTop, int marginRight, int marginBottom,
                      @NonNull Listener listener) {
        super(null);
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.listener = listener;
    }

    public void show(boolean show) {
        this.show = show;
        if (itemChangedListener != null) {
            itemChangedListener.show(show);
        }
    }

    /**
     * Replaces the listener; only the holder bound last hears of changes.
     */
    public void setItemChangedListener(@Nullable ItemChangedListener itemChangedListener) {
        this.itemChangedListener = itemChangedListener;
    }

    public interface Listener {
        void click(@NonNull SearchItem item);
    }

    public interface ItemChangedListener {
        void show(boolean show);
    }
}
