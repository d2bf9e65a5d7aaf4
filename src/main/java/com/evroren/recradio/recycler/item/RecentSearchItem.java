package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * One earlier search text; a tap searches for it again.
 */
public class RecentSearchItem extends BaseItem<String> {
    @NonNull
    public final Listener listener;

    public RecentSearchItem(@NonNull String text, @NonNull Listener listener) {
        super(text);
        this.listener = listener;
    }

    public interface Listener {
        void click(@NonNull RecentSearchItem item);
    }
}
