/*
 * Carries the title text as its data and a listener. The item passes itself to click, so one
 * handler can serve several titles and read their text.
 */
package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * An orange section title that can be tapped.
 */
public class OrangeTitleItem extends BaseItem<String> {
    @NonNull
    public final Listener listener;

    /**
     * The text and listener are both required and fixed for the item's life.
     */
    public OrangeTitleItem(@NonNull String text, @NonNull Listener listener) {
        super(text);
        this.listener = listener;
    }

    public interface Listener {
        void click(@NonNull OrangeTitleItem item);
    }
}
